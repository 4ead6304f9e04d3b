/*
 * Handles a click on the book detail screen by swapping two views and starting background work on
 * the shared thread pool.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.threading.ThreadPoolManager;

final class BookDetailClickListener implements View.OnClickListener {
    final View showView;
    final BookEntity book;
    final BookDetailActivity activity;
    final View hideView;

    BookDetailClickListener(BookDetailActivity bookDetailActivity, View view, View view2, BookEntity bookEntity) {
        this.activity = bookDetailActivity;
        this.hideView = view;
        this.showView = view2;
        this.book = bookEntity;
    }

    @Override
    public final void onClick(View v) {
        // The swap happens on the UI thread before the task is queued, so the second view shows at
        // once while the work runs.
        this.hideView.setVisibility(View.GONE);
        this.showView.setVisibility(View.VISIBLE);
        // The runnable is built from this listener, so it reaches the activity and book through
        // these fields.
        ThreadPoolManager.getInstance().execute(new BookDetailDownloadRunnable(this));
    }
}
