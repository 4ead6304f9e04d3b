/*
 * Builds the two-button swipe menu for each book row: a blue reset button, then a red delete
 * button. Each button is 80 dp wide and has a white, size-14 title from string resources. The
 * order in which they are added sets their menu indexes, reset at 0 and delete at 1, which a click
 * handler relies on.
 */
package com.altatro.recite.activity.recite;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.NavigationUtils;

final class BookSwipeMenuCreator implements SwipeMenuCreator {
    final ReciteBookProgressActivity activity;

    BookSwipeMenuCreator(ReciteBookProgressActivity reciteBookProgressActivity) {
        this.activity = reciteBookProgressActivity;
    }

    @Override
    public final void create(SwipeMenu menu) {
        SwipeMenuItem resetBookItem = new SwipeMenuItem(this.activity.getApplicationContext());
        resetBookItem.setBackground(new ColorDrawable(Color.rgb(79, 125, 241)));
        // dpToPx converts the 80 dp width to pixels for the current screen density.
        resetBookItem.setWidth(NavigationUtils.dpToPx(this.activity.getApplicationContext(), 80.0d));
        resetBookItem.setTitle(this.activity.getString(ResourceIds.recite_bookpro_resetbook));
        resetBookItem.setTitleSize(14);
        // The colour int -1 has all ARGB bits set, which is opaque white.
        resetBookItem.setTitleColor(-1);
        menu.addMenuItem(resetBookItem);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(255, 90, 90)));
        deleteItem.setWidth(NavigationUtils.dpToPx(this.activity.getApplicationContext(), 80.0d));
        deleteItem.setTitle(this.activity.getString(ResourceIds.alert_delete));
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(-1);
        menu.addMenuItem(deleteItem);
    }
}
