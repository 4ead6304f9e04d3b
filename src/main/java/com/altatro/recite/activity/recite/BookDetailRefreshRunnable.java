/*
 * Second step of selecting a book, run on the UI thread after BookDetailLoadRunnable has saved the
 * selection.
 */
package com.altatro.recite.activity.recite;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.altatro.recite.ReciteApplication;
import com.altatro.recite.util.NavigationUtils;

final class BookDetailRefreshRunnable implements Runnable {

    private final BookDetailLoadRunnable loader;

    BookDetailRefreshRunnable(BookDetailLoadRunnable bookDetailLoadRunnable) {
        this.loader = bookDetailLoadRunnable;
    }

    @Override
    public final void run() {
        this.loader.activity.sendDownloadStateMessage(this.loader.activity.bookId, this.loader.activity.bookEntity);
        // Broadcasts the book change locally, closes the open activities through ReciteApplication
        // and starts the recite screen on the newly chosen book.
        LocalBroadcastManager.getInstance(this.loader.activity.getActivity()).sendBroadcast(new Intent("com.altatro.book.change"));
        ReciteApplication.finishAllActivities();
        NavigationUtils.startRecite(this.loader.activity.getActivity());
    }
}
