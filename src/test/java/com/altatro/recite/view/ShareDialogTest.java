/*
 * Drives sharing end to end: the stub server supplies book 101 and an account, the detail screen's
 * review area opens ShareDialog, and choosing e-mail starts a share chooser. The test reads the
 * text from the send intent inside the chooser, waits for the "last_share" setting to be stamped,
 * then checks that the dialog closed and a toast reported 5 gold.
 */
package com.altatro.recite.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.altatro.recite.R;
import com.altatro.recite.TestHost;
import com.altatro.recite.activity.recite.BookDetailActivity;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing the book being learned from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void sharedBookTextEarnsTheDaysGold() throws Exception {
        TestHost.server();
        assertTrue(StudyWebApi.checkBooksAvailable());
        // Downloading the book's words and creating an account, whose call returns 1 here, come
        // before the screen opens.
        StudyWebApi.downloadBookWords("101", false, null);
        assertEquals(1, StudyWebApi.createAccount("reader@example.com", "secret"));
        // Marking 101 as the book being learned makes the click below open the share dialog for
        // it.
        AppSettings.getInstance().setLastLearnBookId("101");

        Activity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra("show_book_id", "101")).setup().get();
        detail.findViewById(R.id.book_start_review_layout).performClick();
        // The dialog is read back as Robolectric's latest dialog.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        GridView targets = (GridView) dialog.findViewById(R.id.grid);
        assertEquals(7, targets.getAdapter().getCount());
        // performItemClick gets no view, only position and id 5.
        targets.performItemClick(null, 5, 5); // email

        // The started activity is the chooser; its EXTRA_INTENT carries the send intent with the
        // shared text.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the assertion message so a failure prints it.
        assertTrue(text, text.contains("日常基础词汇") || text.contains(detail.getString(R.string.app_name)));
        // The gold is awarded asynchronously; last_share turning positive marks that it happened.
        TestHost.waitUntil(() -> AppSettings.getInstance().getLongValue("last_share") > 0);
        assertFalse(dialog.isShowing());
        // The toast uses a custom view whose R.id.button text holds the formatted reward of 5.
        assertEquals(String.format(detail.getString(R.string.usergold_toast_format), 5),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.button)).getText().toString());
    }
}
