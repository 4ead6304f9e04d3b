/*
 * Checks the "My books" screen after three cards of book "101" have been answered through
 * ReviewManager, without opening the study screen. The setup asserts that the single row shows
 * 10.00% and that the last day of the 30-day history counts three words. Each test then uses menu
 * to tap one of the row's swipe-menu buttons by its label and confirm the dialog, and checks the
 * progress, settings and files that follow.
 */
package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.altatro.recite.IdResources;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.cache.ReciteDocumentStore;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.github.mikephil.charting.data.Entry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** "My books": each studied book with its progress; its swipe menu resets or deletes the progress. */
@RunWith(RobolectricTestRunner.class)
public class ReciteBookProgressActivityTest {
    private ReciteBookProgressActivity activity;
    private ListView list;

    @Before
    public void studyThreeWords() throws Exception {
        TestHost.server();
        StudyWebApi.checkBooksAvailable();
        StudyWebApi.downloadBookWords("101", true, null);
        ReviewManager.saveBookSelection("101", null);
        // Opening the first unit fills the manager's current cards, which the loop below answers.
        ReviewManager.openUnit("101", "101_0", false);
        ReviewManager manager = ReviewManager.getInstance();
        for (int i = 0; i < 3; i++) {
            // Answers whatever card is first in the manager's current list, three times, each as a
            // right answer.
            manager.answerCard((CardEntity) manager.currentCards.get(0), true, true);
        }
        activity = Robolectric.buildActivity(ReciteBookProgressActivity.class).setup().get();
        list = (ListView) activity.findViewById(IdResources.pr_sw_list);
        TestHost.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("10.00%", progressShown());
        // the 30-day chart's last day counts the three words
        assertEquals(3, ((Entry) ReviewManager.getReviewHistoryEntries("101").get(29)).getVal(), 0);
    }

    private String progressShown() {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(IdResources.item_pro)).getText().toString();
    }

    /** Taps the swipe menu's button with this label on the first row, and confirms. */
    private void menu(String label) {
        // A null convertView makes the adapter build a fresh row; the row's second child holds the
        // swipe-menu buttons.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        ViewGroup buttons = (ViewGroup) row.getChildAt(1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (label.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
            }
        }
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void resetClearsTheProgressAndKeepsTheBook() throws Exception {
        menu("重置");
        // Reset redraws the row with a two-digit integer part, so zero progress reads "00.00%".
        TestHost.waitUntil(() -> "00.00%".equals(progressShown()));
        assertTrue(ReviewManager.getReviewHistoryEntries("101").isEmpty());
        // Reset keeps the last unit config, the selected book and the words database; only the
        // history is cleared.
        assertEquals("101_0", ReciteDocumentStore.findLastLearnConfig("101").getUnit());
        assertEquals("101", AppSettings.getInstance().getLastLearnBookId());
        assertTrue(CacheFiles.hasWordsDb("101"));
    }

    @Test
    public void deleteRemovesTheBook() throws Exception {
        menu("删除");
        TestHost.waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.empty_layout).getVisibility());
        assertFalse(CacheFiles.hasWordsDb("101"));
        // After deletion the stored last book reads "-".
        assertEquals("-", AppSettings.getInstance().getLastLearnBookId());
    }
}
