package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;

import com.altatro.recite.IdResources;
import com.altatro.recite.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {

    @Test
    public void listShowsTheServersBooksByCategory() throws Exception {
        TestHost.server();
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) activity.findViewById(IdResources.book_list);
        TestHost.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
    }
}
