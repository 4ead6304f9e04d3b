/*
 * Shows the empty state: bookList becomes a new empty list and the adapter is refreshed so all
 * rows clear. Then loading is hidden and the empty layout is shown.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

import com.altatro.recite.IdResources;

import java.util.ArrayList;

final class ShowEmptyListRunnable implements Runnable {
    final BookLoadCallback owner;

    ShowEmptyListRunnable(BookLoadCallback bookLoadCallback) {
        this.owner = bookLoadCallback;
    }

    @Override
    public final void run() {
        this.owner.activity.bookList = new ArrayList();
        this.owner.activity.adapter.notifyDataSetChanged();
        this.owner.activity.loadingView.setVisibility(View.GONE);
        this.owner.activity.findViewById(IdResources.empty_layout).setVisibility(View.VISIBLE);
    }
}
