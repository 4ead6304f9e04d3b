package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altatro.dict.AppConfig;
import com.altatro.dict.LocalStorage;
import com.altatro.recite.IdResources;
import com.altatro.recite.ReciteApplication;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.support.entities.CardReview;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.NavigationUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/** The word explanation page, opened from a card as NavigationUtils opens it. */
@RunWith(RobolectricTestRunner.class)
public class CardExplainActivityTest {

    @Test
    public void explainsWordFromServerThenFromCache() throws Exception {
        // This test starts its own stub server rather than TestHost's, so it can stop it and show
        // that the second lookup needs no server.
        StubServer server = new StubServer(0).start();
        AppConfig.SERVER = server.getBaseUrl();
        AppSettings.getInstance().setShowOnlineExp(true);
        assertTrue(page(open(card("apple", ""), -1)).contains("She eats an apple every day."));

        // the second lookup is answered by cache.db
        server.stop();
        CardExplainActivity again = open(card("apple", ""), -1);
        // With the server stopped, the same sentence is still on the page, and the title is the
        // word.
        assertTrue(page(again).contains("She eats an apple every day."));
        assertEquals("apple", title(again));
    }

    @Test
    public void unknownWordOrOfflineSettingShowsCardsOwnExplanation() throws Exception {
        TestHost.server();
        // the online setting is off by default
        assertTrue(page(open(card("qwzx", "本地释义"), -1)).contains("本地释义"));
        // the server does not know the word: its error page gives way to the card's explanation
        AppSettings.getInstance().setShowOnlineExp(true);
        assertTrue(page(open(card("qwzx", "本地释义"), -1)).contains("本地释义"));
    }

    @Test
    public void pageLinksSpeakAndCloseAndDictionaryButtonOffersTheApp() throws Exception {
        TestHost.server();
        // The shadow media player accepts any source and reports a duration of 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        CardExplainActivity explain = open(card("apple", ""), -1);
        page(explain);
        ShadowWebView web = shadowOf(explain.webView);
        // The speak link is handled (true is returned). It saves apple's clip in the temp path,
        // under the decimal hash code of a key string plus ".mp3".
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(explain.webView, "cmd://Speak/_uk_/"));
        File clip = new File(LocalStorage.getTempPath(), String.valueOf("appleen_uk_male".hashCode()) + ".mp3");
        TestHost.waitUntil(() -> clip.exists());

        // no dictionary app installed: the top-right button offers its download
        explain.findViewById(IdResources.bt).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the offer starts an ACTION_VIEW intent.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil(() -> !offer.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(explain).getNextStartedActivity().getAction());

        // The close link finishes the page.
        web.getWebViewClient().shouldOverrideUrlLoading(explain.webView, "cmd://close");
        assertTrue(explain.isFinishing());
    }

    @Test
    public void rightAnswerInAReviewExplainsAndNextLoadsTheNextCard() throws Exception {
        TestHost.server();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        assertTrue(StudyWebApi.checkBooksAvailable());
        StudyWebApi.downloadBookWords("101", true, null);
        ReviewManager.saveBookSelection("101", null);
        AppSettings.getInstance().setFlag("key_recite_show_card_swp_case"); // the first-run guide has been seen
        ActivityController<ReciteActivity> session = Robolectric.buildActivity(ReciteActivity.class).setup();
        ReciteActivity review = session.get();
        // Waits for a card with its four answer choices.
        TestHost.waitUntil(() -> review.currentCard != null && review.answerGrid.getChildCount() == 4);
        CardReview first = review.currentCard;
        Thread.sleep(1000); // a tap within a second of the last one is dropped
        int right = first.getRightAnswerIndex();
        // Clicking the right answer's cell opens the explanation page for a result.
        review.answerGrid.performItemClick(review.answerGrid.getChildAt(right), right, right);
        TestHost.waitUntil(() -> shadowOf(review).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(review).getNextStartedActivityForResult();
        // The explanation page is built from the intent the review started. Its bottom-right
        // button finishes it, and that result is handed back to the review by hand.
        CardExplainActivity explain = Robolectric.buildActivity(CardExplainActivity.class, started.intent).setup().get();
        explain.findViewById(IdResources.bt_right_bottom_right_bt).performClick();
        assertTrue(explain.isFinishing());
        shadowOf(review).receiveResult(started.intent, shadowOf(explain).getResultCode(), shadowOf(explain).getResultIntent());
        // After the result, the review shows a different card, compared by card uuid, that has not
        // been answered.
        TestHost.waitUntil(() -> review.currentCard != first && !review.isAnswered);
        assertNotEquals(first.getQuestionCard().getCard_uuid(), review.currentCard.getQuestionCard().getCard_uuid());
        session.pause().stop().destroy(); // stops its countdown, a timer shared by the process
    }

    @Test
    public void assistivePanelMovesBetweenListCards() throws Exception {
        // Cards becomes the current recite, so the panel's previous and next entries read from it.
        Cards cards = new Cards();
        ReciteApplication.setCurrentRecite(cards);
        // from the list: the floating panel's previous and next entries
        CardExplainActivity fromList = open(card("apple", ""), -1);
        // The second child of move_view is the floating control that opens the panel.
        ViewGroup overlay = (ViewGroup) ((ViewGroup) fromList.findViewById(IdResources.move_view)).getChildAt(1);
        overlay.getChildAt(0).performClick();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        panel.getContentView().findViewById(IdResources.im_pre).performClick();
        // Previous always yields "bread".
        assertEquals("bread", title(fromList));
        // Next returns the pending card once. Without one set, getCurrentCard returns null.
        cards.next = card("water", "");
        panel.getContentView().findViewById(IdResources.im_nex).performClick();
        assertEquals("water", title(fromList));
    }

    /** The card list the page was opened from. */
    private static final class Cards implements CardSource {
        /**
         * A card getCurrentCard hands out once before clearing it. getPreviousCard always builds a
         * new "bread" card.
         */
        CardEntity next;

        public CardEntity getCurrentCard() {
            CardEntity card = next;
            next = null;
            return card;
        }

        public CardEntity getPreviousCard() {
            return card("bread", "");
        }
    }

    /** A card whose own explanation (the words.db form of the server's answer) has no sections. */
    private static CardEntity card(String word, String tinyExp) {
        CardEntity card = new CardEntity();
        card.setWord(word);
        // The explanation JSON has an empty phonitic field, the given tinyexp text and no
        // sections. The word is inserted unescaped.
        card.setExp("{\"soughtword\":\"" + word + "\",\"phonitic\":\"\",\"tinyexp\":\"" + tinyExp + "\",\"sections\":[]}");
        return card;
    }

    private static CardExplainActivity open(CardEntity card, int fromReview) {
        // A plain host activity starts the page, so the intent under test is the one
        // NavigationUtils builds.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.startCardExplain(from, card, fromReview);
        return Robolectric.buildActivity(CardExplainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String page(CardExplainActivity explain) throws Exception {
        ShadowWebView web = shadowOf(explain.webView);
        // The page loads after setup returns, so this polls until loadDataWithBaseURL has been
        // called. String.valueOf turns its data into text.
        TestHost.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return String.valueOf(web.getLastLoadDataWithBaseURL().data);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(IdResources.top_center_view)).getText().toString();
    }
}
