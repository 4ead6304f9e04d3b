/*
 * Shows the empty state on the UI thread when no cached books are found: an empty list, a hidden
 * progress view and a visible empty layout.
 */
package com.altatro.recite.activity.user;

import android.view.View;

import com.altatro.recite.IdResources;

import java.util.ArrayList;

final class EmptyListTask implements Runnable {
    final CacheLoadTask owner;

    EmptyListTask(CacheLoadTask cacheloadtask) {
        owner = cacheloadtask;
    }

    @Override
    public final void run() {
        owner.activity.bookList = new ArrayList();
        owner.activity.listAdapter.notifyDataSetChanged();
        owner.activity.progressView.setVisibility(View.GONE);
        owner.activity.findViewById(IdResources.empty_layout).setVisibility(View.VISIBLE);
    }
}
