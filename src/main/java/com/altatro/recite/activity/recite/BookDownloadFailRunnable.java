/*
 * UI-thread handling of a failed book download from BookDownloadListener: it refreshes the
 * download-state views, closes the progress dialog and shows an error toast, with no retry here.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.view.ToastHelper;

final class BookDownloadFailRunnable implements Runnable {

    private final BookDownloadListener listener;

    BookDownloadFailRunnable(BookDownloadListener bookDownloadListener) {
        this.listener = bookDownloadListener;
    }

    @Override
    public final void run() {
        this.listener.activity.sendDownloadStateMessage(this.listener.activity.bookId, this.listener.activity.bookEntity);
        this.listener.activity.dismissProgressDialog();
        ToastHelper.showError(this.listener.activity.getApplicationContext(), this.listener.activity.getString(ResourceIds.download_book_fail));
    }
}
