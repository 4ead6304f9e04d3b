/*
 * Checks BookListActivity against the test host's stub server. After a successful load, the
 * server's books appear by category in an expandable list, and clicking a book starts the detail
 * screen with that book's id. When the list request fails and nothing is stored locally, a failure
 * dialog appears, and its button closes the screen. Both tests poll with TestHost.waitUntil,
 * because the list fills in after setup returns.
 */
package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.altatro.dict.AppConfig;
import com.altatro.recite.IdResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.TestHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The list of the server's word books, by category. */
@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {

    @Test
    public void listShowsTheServersBooksByCategoryAndOpensOne() throws Exception {
        TestHost.server();
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) activity.findViewById(IdResources.book_list);
        // Polled, since the adapter has no groups until the load completes.
        TestHost.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter books = list.getExpandableListAdapter();
        List<Object> groups = new ArrayList<Object>();
        for (int i = 0; i < books.getGroupCount(); i++) {
            groups.add(books.getGroup(i));
        }
        assertEquals(3, groups.size());
        // Looks up the category by its text. Its single book's row shows the name, the unit count
        // "2" and the card count "12".
        int trip = groups.indexOf("场景");
        // The row is built straight from the adapter with no parent layout, which is enough to
        // read its texts.
        View row = books.getChildView(trip, 0, true, null, list);
        assertEquals(Arrays.asList(1, "出行英语", "2", "12"), Arrays.asList(books.getChildrenCount(trip), text(row, IdResources.book_name_text),
                text(row, IdResources.book_left_unit_tx), text(row, IdResources.book_right_cards_tx)));

        // Expanding the group first gives the child a flat position in the list that the click can
        // use.
        list.expandGroup(trip);
        list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(trip, 0)), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The book id travels as a string extra, the same key the detail screen reads.
        assertEquals("102", detail.getStringExtra("show_book_id"));
    }

    @Test
    public void withoutTheServersListNorALocalOneTheScreenOnlyCloses() throws Exception {
        // A path the server does not serve makes the list request fail.
        AppConfig.SERVER = TestHost.server().getBaseUrl() + "/gone";
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
        TestHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(ResourceIds.dialog_init_booklist_fail), shadowOf(failed).getTitle().toString());
        // The failure dialog's positive button is the only way out, and it finishes the screen.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil(activity::isFinishing);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
