/*
 * Builds the swipe menu for each cache list row: one delete item with a red background, 80 dp wide
 * converted to pixels, titled with the delete-cache string.
 */
package com.altatro.recite.activity.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.NavigationUtils;

final class DeleteMenuCreator implements SwipeMenuCreator {
    final CacheMangeActivity activity;

    DeleteMenuCreator(CacheMangeActivity cachemangeactivity) {
        activity = cachemangeactivity;
    }

    @Override
    public final void create(SwipeMenu swipemenu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(255, 90, 90)));
        deleteItem.setWidth(NavigationUtils.dpToPx(activity.getApplicationContext(), 80.0D));
        deleteItem.setTitle(activity.getString(ResourceIds.menu_delete_cache));
        deleteItem.setTitleSize(14);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, the same value as Color.WHITE.
        deleteItem.setTitleColor(-1);
        swipemenu.addMenuItem(deleteItem);
    }
}
