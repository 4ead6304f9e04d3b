/*
 * Queues the book held by BookDetailClickListener for download, then, unless the activity is
 * finishing, posts BookDetailDownloadPrompt to the UI thread to show the confirm dialog.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.service.download.DownloadTasks;

final class BookDetailDownloadRunnable implements Runnable {

    final BookDetailClickListener listener;

    BookDetailDownloadRunnable(BookDetailClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public final void run() {
        DownloadTasks.addDownload(this.listener.activity, this.listener.book);
        if (!this.listener.activity.isFinishing()) {
            this.listener.activity.runOnUiThread(new BookDetailDownloadPrompt(this));
        }
    }
}
