/*
 * Checks paging in the card image browser. Book 104's 24 words load 20 to a page, and a pull-up
 * gesture at the end of the list loads the last 4 in word order. Opening the screen again for book
 * 102 then shows that book's 12 cards from the start. The gesture is a hand-built sequence of
 * touch events sent to a view that has been measured and laid out.
 */
package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.StudyWebApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowCardImageActivityTest {

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() throws Exception {
        TestHost.server();
        StudyWebApi.checkBooksAvailable();
        // a book of 24 words, 20 to a page
        StudyWebApi.downloadBookWords("104", true, null);
        ReviewManager.saveBookSelection("104", null);
        BrowCardImageActivity activity = Robolectric.buildActivity(BrowCardImageActivity.class).setup().get();
        // The first page holds 20 of the 24 words.
        TestHost.waitUntil(() -> activity.cards.size() == 20);
        View view = activity.pullToRefreshView;
        // Selecting the last loaded row puts the list at its end, where pulling up asks for the
        // next page.
        activity.pullToRefreshView.getRefreshableView().setSelection(19);
        // Measuring and laying out the view at 480 by 800 gives it a size, so the touch events
        // fall inside it.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        // Down at y 600, moves to 500 and then 200, and up at 200: a 400-pixel upward pull at x
        // 240, all with the same event time.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 240, step[1], 0));
        }
        // The second page adds the remaining 4 words, for 24 in all.
        TestHost.waitUntil(() -> activity.cards.size() == 24);
        // the pages follow the words' order
        assertEquals("water", activity.cards.get(23).getWord());

        // opened again for another book (12 words), it shows that book's cards from its first page
        StudyWebApi.downloadBookWords("102", true, null);
        ReviewManager.saveBookSelection("102", null);
        BrowCardImageActivity second = Robolectric.buildActivity(BrowCardImageActivity.class).setup().get();
        // The new screen holds all 12 of book 102's words, none from book 104.
        TestHost.waitUntil(() -> second.cards.size() == 12);
    }
}
