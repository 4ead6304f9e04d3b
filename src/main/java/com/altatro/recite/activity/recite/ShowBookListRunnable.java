/*
 * Runs on the UI thread after books load. It hides the loading and empty views, then installs the
 * new list and refreshes the adapter.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

import com.altatro.recite.IdResources;
import com.altatro.recite.util.CollectionUtils;

import java.util.List;

final class ShowBookListRunnable implements Runnable {
    final List books;
    final BookLoadCallback owner;

    ShowBookListRunnable(BookLoadCallback bookLoadCallback, List books) {
        this.owner = bookLoadCallback;
        this.books = books;
    }

    @Override
    public final void run() {
        this.owner.activity.loadingView.setVisibility(View.GONE);
        this.owner.activity.findViewById(IdResources.empty_layout).setVisibility(View.GONE);
        // An empty list leaves the previous bookList in place with the empty layout hidden, so the
        // rows don't change.
        if (CollectionUtils.isNotEmpty(this.books)) {
            this.owner.activity.bookList = this.books;
            this.owner.activity.adapter.notifyDataSetChanged();
        }
    }
}
