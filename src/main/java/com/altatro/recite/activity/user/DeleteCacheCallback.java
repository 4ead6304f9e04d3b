/*
 * Handles the delete-cache confirmation for one book. Confirming shows the progress view and runs
 * DeleteCacheTask on a new thread; cancelling does nothing.
 */
package com.altatro.recite.activity.user;

import android.view.View;

import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.util.ConfirmListener;

final class DeleteCacheCallback implements ConfirmListener {
    final CacheMangeActivity activity;
    final BookEntity book;

    DeleteCacheCallback(CacheMangeActivity cachemangeactivity, BookEntity bookentity) {
        activity = cachemangeactivity;
        book = bookentity;
    }

    @Override
    public final void onConfirm() {
        activity.progressView.setVisibility(View.VISIBLE);
        (new Thread(new DeleteCacheTask(this))).start();
    }

    @Override
    public final void onCancel() {
    }
}
