/*
 * UI-thread start of a book download: it shows the horizontal progress dialog titled by
 * download_book_title and attaches BookDownloadCancelListener, so that cancelling the dialog marks
 * the download as cancelled.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ResourceIds;

final class BookDownloadStartRunnable implements Runnable {

    final BookDownloadListener listener;

    BookDownloadStartRunnable(BookDownloadListener bookDownloadListener) {
        this.listener = bookDownloadListener;
    }

    @Override
    public final void run() {
        String title = this.listener.activity.getString(ResourceIds.download_book_title);
        this.listener.activity.getString(ResourceIds.download_book_msg);
        this.listener.activity.showHorizontalProgressDialog(title, new BookDownloadCancelListener(this));
    }
}
