/*
 * Drives the book detail screen for book 101 under Robolectric, against the test host's stub
 * server. Setup opens the screen and runs the download service until it stops itself, so each test
 * starts with the service idle. runDownloadService plays the system's part: it delivers each
 * started-service intent to one shared ServiceController and gives each a new start id, so that
 * stopSelf can be matched to the latest command. Tests click the screen's rows and poll with
 * TestHost.waitUntil for background results, then check the cached files, dialogs, toasts and
 * started activities. Wi-Fi changes are made on the shadow network info and then announced by a
 * connectivity broadcast.
 */
package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.altatro.dict.AppConfig;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.TestHost;
import com.altatro.recite.activity.user.CacheMangeActivity;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.service.download.DownloadObservable;
import com.altatro.recite.support.service.download.DownloadService;
import com.altatro.recite.support.service.download.DownloadTask;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.view.ShareDialog;
import com.altatro.recite.view.TextViewWithCircleProgress;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** A book's detail screen: its numbers, and the download of its words and images. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {
    /**
     * The Robolectric application, through which the tests read started services, notifications
     * and system services that the screen and the service both use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BookDetailActivity activity;
    /**
     * Built from the first started-service intent and then kept, so later starts reach the same
     * service instance, as they would on a device.
     */
    private ServiceController<DownloadService> service;
    /**
     * The start id of the last command delivered. When the service stops itself with this id, it
     * has taken every queued command.
     */
    private int startId;

    @Before
    public void openBook() throws Exception {
        // The books check is asserted here so that a server that is down fails at setup, not as a
        // timeout inside a test.
        TestHost.server();
        assertTrue(StudyWebApi.checkBooksAvailable());
        // The screen reads the book id from the show_book_id extra.
        Intent intent = new Intent(app, BookDetailActivity.class).putExtra("show_book_id", "101");
        activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        runDownloadService(); // the app's start asked for it: nothing is queued yet
        // Waiting for stopSelf with the latest start id makes sure that first command is finished
        // before a test queues a download of its own.
        TestHost.waitUntil(() -> shadowOf(service.get()).getStopSelfId() == startId);
    }

    @Test
    public void bookDownloadsWordsThenImagesAndShowsItsNumbers() throws Exception {
        // The numbers fill in after setup returns, so the first one is polled. The others are then
        // read directly: 3 units and 15 words, none learned yet.
        TestHost.waitUntil(() -> "0".equals(stat(IdResources.book_detail_mature_text)));
        assertEquals("0/3", stat(IdResources.book_detail_unit_text));
        assertEquals("0/15", stat(IdResources.book_detail_total_learn_text));
        assertEquals("0/15", stat(IdResources.book_detail_today_learn_text));
        assertEquals("日常基础词汇", ((TextView) activity.findViewById(IdResources.top_center_view)).getText().toString());
        assertEquals("家庭、学校和日常生活中最常用的词", ((TextView) activity.findViewById(IdResources.expandable_text)).getText().toString());

        // the word list needs the words: they come first, behind a progress dialog
        assertEquals("单词列表", label(activity, IdResources.book_detail_showCardList_layout));
        // The words are not cached yet, so this click downloads them first. The list activity
        // starts only after that download ends, which is why the test waits for it.
        activity.findViewById(IdResources.book_detail_showCardList_layout).performClick();
        TestHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CardListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CacheFiles.hasWordsDb("101"));
        // The first dialog shown is the words' progress dialog. By the time the list opens it must
        // be shown no longer.
        Dialog words = ShadowDialog.getShownDialogs().get(0);
        assertEquals(activity.getString(ResourceIds.download_book_title), shadowOf((ProgressDialog) words).getTitle());
        assertFalse(words.isShowing());

        // the images download in the background service
        activity.findViewById(IdResources.book_detail_download_layout).performClick();
        // The images prompt is a second dialog, told apart from the words dialog by identity.
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != words && ShadowDialog.getLatestDialog().isShowing());
        // Choosing the background button hands the transfer to DownloadService. The app starts it
        // by intent, and runDownloadService has to deliver that intent.
        downloadInBackground();
        String added = activity.getString(ResourceIds.download_images_add_toast);
        // The toast confirms the task was queued. Only after it appears is the service run.
        TestHost.waitUntil(() -> added.equals(toastText()));
        runDownloadService();
        View downloaded = activity.findViewById(IdResources.book_detail_downloaded_layout);
        // The downloaded row becomes visible when the service finishes. The cached images file
        // must then match the bytes the server serves, byte for byte.
        TestHost.waitUntil(() -> downloaded.getVisibility() == View.VISIBLE);
        assertArrayEquals(servedImages(), Files.readAllBytes(new File(CacheFiles.getImagesDbPath("101")).toPath()));
        // The size text must equal whatever CacheFiles computes for the book's files.
        assertEquals(CacheFiles.getBookSizeText("101"),
                ((TextView) activity.findViewById(IdResources.book_detail_downloaded_desc_txt)).getText().toString());
        // The downloaded row opens the cache management screen for a result.
        downloaded.performClick();
        assertEquals(CacheMangeActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void startingADownloadedBookMakesItTheCurrentOneAndOpensTheSession() throws Exception {
        // This caches the words directly, without the screen's dialogs.
        StudyWebApi.downloadBookWords("101", false, null);
        assertEquals("开始复习", label(activity, IdResources.book_detail_bt_text));
        activity.findViewById(IdResources.book_start_review_layout).performClick();
        // Starting the book closes the screen and opens a session. It also saves the book and the
        // unit key "101_0" (the book id joined to unit 0) as the last learned.
        TestHost.waitUntil(activity::isFinishing);
        assertEquals(ReciteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("101_0", AppSettings.getInstance().getLastLearnBookUnit());
        assertTrue(AppSettings.isLastLearnBookId("101"));
    }

    @Test
    public void theBookBeingLearnedIsSharedAndItsWordsListed() throws Exception {
        StudyWebApi.downloadBookWords("101", false, null);
        AppSettings.getInstance().setLastLearnBookId("101");
        // A fresh screen is built after the setting changes, so that its button shows the state of
        // a book that is being learned.
        BookDetailActivity learned = Robolectric.buildActivity(BookDetailActivity.class, activity.getIntent()).setup().get();
        assertEquals("分享", label(learned, IdResources.book_detail_bt_text));
        learned.findViewById(IdResources.book_start_review_layout).performClick();
        // For the book being learned, the same button opens the share dialog instead of a session.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertEquals("单词列表", label(learned, IdResources.book_detail_showCardList_layout));
        learned.findViewById(IdResources.book_detail_showCardList_layout).performClick();
        assertEquals(CardListActivity.class.getName(), shadowOf(learned).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startingABookWithNewerWordsOnTheServerDownloadsThemFirst() throws Exception {
        answerNewerWordsOffer(DialogInterface.BUTTON_POSITIVE);
        int[] settle = {0};
        // Nothing specific is awaited here: it polls about 20 times to give background work time
        // to finish. Only then can the test check that a single session was started.
        TestHost.waitUntil(() -> ++settle[0] > 20);
        // After the offer is accepted, the kept words include "apple", which the bumped server
        // book added. No newer version of words.db is then reported for the book.
        assertEquals(1, TestHost.keptWord("101", "apple", false));
        assertNull(StudyWebApi.getUpdatedVersions(false, "101", "words.db"));
        // one session, after the new words are in
        assertEquals(ReciteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second read returns null, so exactly one session activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void imageDownloadWaitsWithoutWifiAndResumes() throws Exception {
        // Wi-Fi starts connected so that the service begins the transfer at once.
        wifi().setConnectionStatus(NetworkInfo.State.CONNECTED);
        // the transfer holds after its first part until the stop that Wi-Fi's loss asks for
        AtomicBoolean held = new AtomicBoolean();
        // This observer is called on each progress update. On the first update with progress above
        // zero, it busy-waits on that thread for at most 10 seconds, until the service leaves the
        // downloading state. That leaves a partly written file when Wi-Fi goes away.
        DownloadObservable.getInstance().addObserver((o, task) -> {
            if (((DownloadTask) task).getProgress() > 0 && !held.getAndSet(true)) {
                long end = System.currentTimeMillis() + 10000;
                while (DownloadService.state == DownloadService.STATE_DOWNLOADING && System.currentTimeMillis() < end) {
                    Thread.yield();
                }
            }
        });
        activity.findViewById(IdResources.book_detail_download_layout).performClick();
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        downloadInBackground();
        runDownloadService();
        TestHost.waitUntil(held::get);
        // While the transfer runs, the service shows a notification with the download progress
        // layout.
        Notification progress = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(LayoutIds.notification_download_progress, progress.contentView.getLayoutId());

        // After Wi-Fi is lost, the task is cancelled and the book is marked pending. The partial
        // ".tmp" file stays, sized between zero and the full image data, and the screen still
        // shows its downloading row.
        setWifi(false);
        TestHost.waitUntil(() -> DownloadTasks.findTaskById("101").getStatus() == DownloadService.STATE_CANCELLED);
        assertEquals(BookDetailActivity.STATE_DOWNLOAD_PENDING, CacheFiles.getBookDownloadState("101"));
        long part = new File(CacheFiles.getImagesDbPath("101") + ".tmp").length();
        assertTrue(part > 0 && part < servedImages().length);
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.book_detail_downloading_layout).getVisibility());

        // When Wi-Fi returns, the app starts the service again. Once that intent is delivered, the
        // cached file ends up holding the full served bytes.
        setWifi(true);
        TestHost.waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        runDownloadService();
        TestHost.waitUntil(() -> activity.findViewById(IdResources.book_detail_downloaded_layout).getVisibility() == View.VISIBLE);
        assertArrayEquals(servedImages(), Files.readAllBytes(new File(CacheFiles.getImagesDbPath("101")).toPath()));
    }

    @Test
    public void failedDownloadsAreReportedAndOfferedAgain() throws Exception {
        // Every request now goes to a path the stub server does not serve, so both the words
        // download and the images download fail.
        AppConfig.SERVER = AppConfig.SERVER + "/gone";
        activity.findViewById(IdResources.book_detail_showCardList_layout).performClick();
        String failed = activity.getString(ResourceIds.download_book_fail);
        TestHost.waitUntil(() -> ShadowToast.getLatestToast() != null && failed.equals(toastText()));
        assertFalse(CacheFiles.hasWordsDb("101"));
        // A failed words download closes its dialog, shows the failure toast and opens no list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        View download = activity.findViewById(IdResources.book_detail_download_layout);
        download.performClick();
        // The download row hides as soon as it is clicked. It comes back only after the failed
        // task has been dropped from DownloadTasks.
        assertEquals(View.GONE, download.getVisibility());
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        runDownloadService();
        // the failed task is dropped and the book offers its download again
        TestHost.waitUntil(() -> DownloadTasks.findTaskById("101") == null && download.getVisibility() == View.VISIBLE);
        assertFalse(CacheFiles.hasImagesDb("101"));
    }

    @Test
    public void declinedNewerWordsLeaveTheKeptOnesForTheSession() throws Exception {
        answerNewerWordsOffer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ReciteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, TestHost.keptWord("101", "apple", false));
    }

    /** Starts the book, kept without "apple", while the server has newer words, and answers their offer. */
    private void answerNewerWordsOffer(int button) throws Exception {
        StudyWebApi.downloadBookWords("101", false, null);
        StudyWebApi.getUpdatedVersions(true, null, null); // the versions kept at the last check
        // This makes the server's book newer than the versions recorded by the check just above.
        TestHost.server().bumpBook("101");
        // Before the offer, "apple" is not among the kept words.
        assertEquals(0, TestHost.keptWord("101", "apple", true));
        // Starting review is what raises the offer, an alert titled with fetch_title. Whichever
        // button is clicked, the screen then finishes.
        activity.findViewById(IdResources.book_start_review_layout).performClick();
        String title = activity.getString(ResourceIds.fetch_title);
        TestHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        TestHost.waitUntil(activity::isFinishing);
    }

    /** Answers the image download's prompt with its "download in the background" button. */
    private void downloadInBackground() {
        ProgressDialog prompt = (ProgressDialog) ShadowDialog.getLatestDialog();
        String label = activity.getString(ResourceIds.download_button_background);
        // The background button is not always in the same position, so both the positive and the
        // negative buttons are checked by label. Only the one that matches is clicked.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (label.equals(prompt.getButton(which).getText().toString())) {
                prompt.getButton(which).performClick();
            }
        }
    }

    private static String label(BookDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private String stat(int id) {
        // The stats are TextViewWithCircleProgress views, and their text is read through that
        // class's own getText.
        return ((TextViewWithCircleProgress) activity.findViewById(id)).getText();
    }

    private static String toastText() {
        // The app's toast uses a custom view, whose text sits in the child with the id button.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(IdResources.button)).getText().toString();
    }

    private static byte[] servedImages() throws Exception {
        // Fetches the images straight from the stub server, as the reference bytes for the cached
        // file. It uses AppConfig.SERVER as it stands at the time of the call.
        return new URL(AppConfig.SERVER + "/api/v2/studyword/getwordimages?bookid=101").openStream().readAllBytes();
    }

    private ShadowNetworkInfo wifi() {
        return shadowOf(app.getSystemService(ConnectivityManager.class).getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    /** The system's part: Wi-Fi comes or goes, and the change is broadcast. */
    private void setWifi(boolean on) {
        wifi().setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Changing the status sends no broadcast on its own. Without this intent, the app's
        // connectivity receivers would never see the change.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The system's part: runs the service the app started; its work runs on the service's own thread. */
    private void runDownloadService() {
        // Drains every started-service intent, in order. Each gets the next start id, so that
        // getStopSelfId can be compared with startId.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (service == null) {
                // Only the first intent creates the service, so onCreate runs once for the whole
                // test.
                service = Robolectric.buildService(DownloadService.class, i).create();
            }
            service.withIntent(i).startCommand(0, ++startId);
        }
    }
}
