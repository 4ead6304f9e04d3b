/*
 * Drives the study screen end to end under Robolectric. Each test starts from book "101",
 * downloaded from the shared test server and saved as the study selection. It builds
 * ReciteActivity and waits until a question card with four answer cells is showing, then taps
 * answers or buttons and checks the review documents, logs, settings and launched screens that
 * result. The helpers form the path through a test: start and waitForCard poll the activity's
 * fields, choose taps a right or wrong answer, reviewDoc and waitMinutes read back the schedule,
 * and explanationStarted consumes the next launched explanation. Every test must call start,
 * because the @After close uses the session it sets.
 */
package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.support.service.download.DownloadService;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.util.CacheFiles;
import org.robolectric.shadows.ShadowNetworkInfo;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;
import com.altatro.recite.IdResources;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.cache.ReciteDocumentStore;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.support.entities.CardReview;
import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.util.AppSettings;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import stubserver.StubServer;

/** The study session over a downloaded book, as the book detail screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class ReciteActivityTest {
    /**
     * Milliseconds in a minute, used to turn the difference of two stored millisecond timestamps
     * into whole minutes.
     */
    private static final long MINUTE = 60 * 1000L;
    private StubServer server;
    private ActivityController<ReciteActivity> session;
    private ReciteActivity activity;

    @Before
    public void downloadBook() throws Exception {
        server = TestHost.server();
        // the device plays the answer sounds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Fetching the book list must come before the download, and asserting on it stops the test
        // at the real cause if the server did not answer.
        assertTrue(StudyWebApi.checkBooksAvailable());
        StudyWebApi.downloadBookWords("101", true, null);
        // what the detail screen does before it starts the session
        ReviewManager.saveBookSelection("101", null);
        // the first-run guide has been seen
        AppSettings.getInstance().setFlag("key_recite_show_card_swp_case");
    }

    private CardEntity start() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so the activity loads its
        // first card by itself; the controller is kept so close can tear it down.
        session = Robolectric.buildActivity(ReciteActivity.class).setup();
        activity = session.get();
        return waitForCard();
    }

    /** Closes the session, which stops its countdown (a timer shared by the process). */
    @After
    public void close() {
        session.pause().stop().destroy();
    }

    private CardEntity waitForCard() throws InterruptedException {
        // Checking the child count as well as the adapter matters: performItemClick in choose
        // needs all four cell views laid out, not just the data bound.
        TestHost.waitUntil(() -> activity.currentCard != null && !activity.isAnswered
                && activity.answerGrid.getAdapter() != null && activity.answerGrid.getChildCount() == 4);
        // The question card is the entity whose uuid keys its review document and whose unit
        // selects the view that reviewDoc reads.
        return activity.currentCard.getQuestionCard();
    }

    /** Taps an answer; a tap within a second of the last one is dropped, so it waits first. */
    private void choose(boolean right) throws InterruptedException {
        Thread.sleep(1000);
        // The right index, or the cell after it, wrapping round the four cells: with the right
        // answer at 3, a wrong tap goes to (3 + 1) % 4 = 0, so it never lands on the right answer.
        int index = (activity.currentCard.getRightAnswerIndex() + (right ? 0 : 1)) % 4;
        // The cell's position is passed as both the position and the id.
        activity.answerGrid.performItemClick(activity.answerGrid.getChildAt(index), index, index);
    }

    /** The card's review document as the unit's view returns it. */
    private static Map<String, Object> reviewDoc(CardEntity card) {
        // The unit's view returns a document for each card in the unit, so the loop matches on
        // uuid; finding none fails the test and names the card's word.
        for (LazyJsonObject doc : ReciteDocumentStore.loadCardValuesByUnit(card.getUnit())) {
            if (card.getCard_uuid().equals(doc.get("uuid"))) {
                return doc;
            }
        }
        throw new AssertionError("no review document for " + card.getWord());
    }

    private static long waitMinutes(Map<String, Object> doc) {
        // For example, due_time 1,200,000 ms after last_due_time gives 20 minutes; integer
        // division drops any part minute.
        return (((Number) doc.get("due_time")).longValue() - ((Number) doc.get("last_due_time")).longValue()) / MINUTE;
    }

    private IntentForResult explanationStarted() throws InterruptedException {
        // The explanation may be launched only after the answer's background work, so this polls
        // with peek, which leaves the launch in place, and then get consumes it so the next call
        // sees the following launch.
        TestHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CardExplainActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void answersAreScheduledAndLogged() throws Exception {
        CardEntity first = start();
        // The example sentence fills in after the card appears, so the test waits for text before
        // checking the translation row.
        TextView sentence = (TextView) activity.reviewPager.findViewById(IdResources.content_text);
        TestHost.waitUntil(() -> sentence.getText().length() > 0);
        // a new card's example shows its translation
        assertEquals(View.VISIBLE, activity.reviewPager.findViewById(IdResources.content_trans_text).getVisibility());
        choose(true);
        // a new card answered right shows its explanation (request 2), and is due again in 20 minutes
        IntentForResult explain = explanationStarted();
        assertEquals(2, explain.requestCode);
        Map<String, Object> doc = reviewDoc(first);
        // Status 1 is the value a new card takes after its first right answer, and each answer
        // adds one review log for the book.
        assertEquals(1, ((Number) doc.get("status")).intValue());
        assertEquals(20, waitMinutes(doc));
        assertEquals(1, ReciteDocumentStore.loadReviewLogsByBook("101").size());
        // Returning OK from the explanation is what moves the session on to the next card.
        shadowOf(activity).receiveResult(explain.intent, Activity.RESULT_OK, null);

        CardEntity second = waitForCard();
        assertNotEquals(first.getCard_uuid(), second.getCard_uuid());
        choose(false);
        explain = explanationStarted();
        // A wrong answer opens the explanation with request code 1 instead of 2, and schedules the
        // card only 10 minutes ahead.
        assertEquals(1, explain.requestCode);
        assertEquals(10, waitMinutes(reviewDoc(second)));
        assertEquals(2, ReciteDocumentStore.loadReviewLogsByBook("101").size());
        // after a wrong answer the same card can be answered again
        shadowOf(activity).receiveResult(explain.intent, Activity.RESULT_OK, null);
        assertFalse(activity.isAnswered);
        assertEquals(second.getCard_uuid(), activity.currentCard.getQuestionCard().getCard_uuid());
        // looking the card up costs two gold
        activity.findViewById(IdResources.recite_bottom_center_bt).performClick();
        assertEquals(1, explanationStarted().requestCode);
        // The stored gold goes to -2, two below where this test starts, so the lookup is charged
        // even when no gold is held.
        assertEquals(-2, (int) AppSettings.getInstance().getIntValue("key_recite_gold_count"));
    }

    /** A card taken from the book's stack has four answers, and so do the session's cards after it. */
    @Test
    public void stackReviewsKeepFourAnswers() throws Exception {
        CardEntity card = start();
        // Both the next review built from the book's stack and a review rebuilt from the shown
        // card must carry four text candidates, matching the four answer cells.
        assertEquals(4, ReviewManager.getInstance().nextCandidateReview().getTextCandidates().size());
        assertEquals(4, ReviewManager.getInstance().buildTextReview(card).getTextCandidates().size());
    }

    /** Picture questions: from the image URLs on Wi-Fi, and from the book's downloaded pictures. */
    @Test
    public void pictureQuestionsShowTheirPictures() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's connectivity manager reports a connected Wi-Fi network, which is the case
        // where picture answers are loaded from their image URLs.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        start();
        // Review type 2 is the picture question loaded from URLs; after the book's pictures are
        // downloaded, type 1 is expected.
        assertPictures(2);
        // The first session is closed here so the second start builds a fresh activity; @After
        // then closes only the second one.
        session.pause().stop().destroy();
        DownloadTasks.addDownload(activity, CardRepository.findBook("101"));
        // Robolectric records the service start without running it, so the test builds
        // DownloadService from the recorded intent and calls startCommand itself, with flags 0 and
        // start id 1.
        Robolectric.buildService(DownloadService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        TestHost.waitUntil(() -> CacheFiles.hasImagesDb("101"));
        start();
        assertPictures(1);
    }

    private void assertPictures(int kind) throws InterruptedException {
        assertEquals(kind, activity.currentCard.getReviewType());
        // answers are taken once every picture is shown
        TestHost.waitUntil(() -> activity.answerGrid.getOnItemClickListener() == activity);
        for (int i = 0; i < 4; i++) {
            ImageView picture = (ImageView) activity.answerGrid.getChildAt(i).findViewById(IdResources.item_image);
            assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        }
        // Answering wrong and consuming the explanation proves that the picture question takes
        // answers, whichever source its pictures came from.
        choose(false);
        explanationStarted();
    }

    @Test
    public void unitAdvancesWhenMostCardsAreLearned() throws Exception {
        // createAccount returns 1 on success and leaves the user signed in, which the gold check
        // at the end of this test relies on.
        assertEquals(1, StudyWebApi.createAccount("learner@example.com", "secret"));
        start();
        // three of the unit's five cards marked as known (the first time after a confirmation)
        for (int i = 0; i < 3; i++) {
            CardEntity card = waitForCard();
            CardReview shown = activity.currentCard;
            // The bottom-left button marks the card as known, which sets its level to 5; only the
            // first use asks for a confirmation.
            activity.findViewById(IdResources.recite_bottom_left_bt).performClick();
            if (i == 0) {
                ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // This compares references, so it waits for a new review object even if the next
            // question is for the same word.
            TestHost.waitUntil(() -> activity.currentCard != shown);
            assertEquals(5, ((Number) reviewDoc(card).get("level")).intValue());
        }
        // the others answered until the session moves on to the next unit
        for (int i = 0; i < 10 && !"101_1".equals(AppSettings.getInstance().getLastLearnBookUnit()); i++) {
            waitForCard();
            CardReview shown = activity.currentCard;
            choose(true);
            // After a right answer, the next card comes either at once or after an explanation, as
            // for a new card; the wait accepts either, and a result is returned only when an
            // explanation was launched.
            TestHost.waitUntil(() -> activity.currentCard != shown || shadowOf(activity).peekNextStartedActivityForResult() != null);
            IntentForResult explain = shadowOf(activity).getNextStartedActivityForResult();
            if (explain != null) {
                shadowOf(activity).receiveResult(explain.intent, Activity.RESULT_OK, null);
            }
        }
        assertEquals("101_1", waitForCard().getUnit());
        // the new unit's cards are the gold reward, sent to the account
        TestHost.waitUntil(() -> StudyWebApi.getUserGold() == 5);
        // The toast's text is read from its button view and matched against the fixed label the
        // session shows when it enters the next unit.
        TestHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast ->
                "进入下一单元".equals(((TextView) toast.getView().findViewById(IdResources.button)).getText().toString())));
    }

    @Test
    public void countdownEndOffersTheNextCardOrABreak() throws Exception {
        CardEntity card = start();
        // the countdown runs out on an unanswered card
        Field duration = ReciteActivity.class.getDeclaredField("timerDuration");
        duration.setAccessible(true);
        duration.setInt(activity, 10);
        activity.startTimer();
        // The countdown's end dialog is added under the tag "dialog", and it appears on the
        // timer's thread, hence the wait.
        TestHost.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(IdResources.bt_next).performClick();
        // the card counts as not known and the next one comes
        assertEquals(10, waitMinutes(reviewDoc(card)));
        assertNotEquals(card.getCard_uuid(), waitForCard().getCard_uuid());
    }

    @Test
    public void feedbackOnACardReachesTheServer() throws Exception {
        CardEntity card = start();
        // Tapping the right-hand panel opens the feedback form in a dialog fragment under the same
        // "dialog" tag.
        activity.findViewById(IdResources.recite_right_rootview).performClick();
        TestHost.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        View form = dialog.getDialog().getWindow().getDecorView();
        // The check row picks the kind of problem reported, which the server receives as type
        // "content" together with the card's uuid as wordId.
        form.findViewById(IdResources.f_text_check).performClick();
        ((TextView) form.findViewById(IdResources.f_edit)).setText("meaning is off");
        form.findViewById(IdResources.f_bt_send).performClick();
        // Sending runs in the background, so the test polls the server's recorded messages and
        // reads the first one.
        TestHost.waitUntil(() -> !server.getMessages().isEmpty());
        Map<String, String> sent = server.getMessages().get(0);
        assertEquals(card.getCard_uuid(), sent.get("wordId"));
        assertEquals("content", sent.get("type"));
    }
}
