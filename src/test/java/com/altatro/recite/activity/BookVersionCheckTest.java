/*
 * Robolectric test of the main screen's periodic check for newer word books. A first MainActivity
 * start records the server's versions and a check time. The server then bumps book 101, the word
 * apple is deleted locally, and the check time is moved back eight days so the next start checks
 * again. Accepting the fetch dialog downloads the book again, which restores the word and leaves
 * no newer version.
 */
package com.altatro.recite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The main screen's check for newer word books (UpdateCheckTask), as the app runs it at start. */
@RunWith(RobolectricTestRunner.class)
public class BookVersionCheckTest {

    @Test
    public void newerBookOnServerIsOfferedAndDownloadedAgain() throws Exception {
        StubServer server = TestHost.server();
        // The book list, the book's words and its selection must exist before MainActivity starts,
        // so the check has a chosen book to compare.
        StudyWebApi.checkBooksAvailable();
        StudyWebApi.downloadBookWords("101", false, null);
        ReviewManager.saveBookSelection("101", null);
        // the first start keeps the server's versions
        Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.waitUntil(() -> AppSettings.getInstance().getLongValue("key_recite_last_check_ver_time") > 0);

        // a week later the book is newer on the server
        server.bumpBook("101");
        // Deleting apple locally makes the download visible: its count goes from 0 to 1 only if
        // words.db is fetched again.
        assertEquals(0, TestHost.keptWord("101", "apple", true));
        // 8 × 86,400,000 ms puts the last check eight days back, more than the week the comment
        // above describes.
        AppSettings.getInstance().setLongValue("key_recite_last_check_ver_time", System.currentTimeMillis() - 8 * 86400000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String title = main.getString(ResourceIds.fetch_title);
        TestHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String done = main.getString(ResourceIds.download_book_success);
        TestHost.waitUntil(() -> ShadowToast.getLatestToast() != null
                && done.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(IdResources.button)).getText().toString()));
        assertEquals(1, TestHost.keptWord("101", "apple", false));
        // the new version is kept: nothing newer is left for the book
        assertNull(StudyWebApi.getUpdatedVersions(false, "101", "words.db"));
    }
}
