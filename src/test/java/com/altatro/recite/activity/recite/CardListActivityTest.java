/*
 * Checks that the card list groups book 101's 15 words into 3 units of 5 and shows a status only
 * for the one word answered right. The first unit is opened through ReviewManager and its first
 * card answered before the list opens. Then the adapter's group and child views are built directly
 * and their texts read.
 */
package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;
import com.altatro.recite.IdResources;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.support.entities.CardEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardListActivityTest {

    @Test
    public void wordsAreGroupedByUnitWithTheirStatus() throws Exception {
        TestHost.server();
        StudyWebApi.checkBooksAvailable();
        StudyWebApi.downloadBookWords("101", true, null);
        // one word of the first unit answered right in a session
        ReviewManager.openUnit("101", "101_0", false);
        ReviewManager manager = ReviewManager.getInstance();
        CardEntity answered = (CardEntity) manager.currentCards.get(0);
        // This records the first card as answered right.
        manager.answerCard(answered, true, true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class)
                .putExtra("show_book_id", "101").putExtra("show_book_name", "日常基础词汇");
        CardListActivity activity = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
        // The adapter fills in after setup returns, so the test polls until it has groups.
        TestHost.waitUntil(() -> activity.cardAdapter.getGroupCount() > 0);
        ExpandableListAdapter adapter = activity.cardAdapter;
        assertEquals(3, adapter.getGroupCount());
        for (int group = 0; group < 3; group++) {
            // Each header counts units from 1.
            assertEquals("第 " + (group + 1) + " 单元", ((TextView) adapter.getGroupView(group, false, null, null)).getText());
            assertEquals(5, adapter.getChildrenCount(group));
        }
        int known = 0;
        for (int child = 0; child < 5; child++) {
            View row = adapter.getChildView(0, child, false, null, null);
            String word = ((TextView) row.findViewById(IdResources.card_name)).getText().toString();
            boolean isAnswered = word.equals(answered.getWord());
            // The status row is visible only for the answered word, and there it reads "认识". Every
            // other row keeps it GONE.
            assertEquals(isAnswered ? View.VISIBLE : View.GONE, row.findViewById(IdResources.card_state_layout).getVisibility());
            if (isAnswered) {
                assertEquals("认识", ((TextView) row.findViewById(IdResources.card_state)).getText().toString());
                known++;
            }
        }
        // Exactly one word of the first unit carries a status.
        assertEquals(1, known);
    }
}
