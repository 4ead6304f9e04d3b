/*
 * Thread-pool step after a download: it syncs the cached versions of the book's words.db through
 * CacheFiles, then posts BookDownloadFinishRunnable to the UI thread for the final action.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.util.CacheFiles;

final class BookDownloadWordsRunnable implements Runnable {

    final BookDownloadSuccessRunnable success;

    BookDownloadWordsRunnable(BookDownloadSuccessRunnable bookDownloadSuccessRunnable) {
        this.success = bookDownloadSuccessRunnable;
    }

    @Override
    public final void run() {
        CacheFiles.syncVersions(this.success.listener.activity.bookId, "words.db");
        this.success.listener.activity.runOnUiThread(new BookDownloadFinishRunnable(this));
    }
}
