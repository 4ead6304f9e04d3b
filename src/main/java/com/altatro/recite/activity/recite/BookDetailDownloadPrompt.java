/*
 * Runs on the UI thread after BookDetailDownloadRunnable has queued the book's download, and asks
 * the user through a confirm dialog titled with the book name.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ResourceIds;

final class BookDetailDownloadPrompt implements Runnable {

    final BookDetailDownloadRunnable runnable;

    BookDetailDownloadPrompt(BookDetailDownloadRunnable downloadRunnable) {
        this.runnable = downloadRunnable;
    }

    @Override
    public final void run() {
        if (!this.runnable.listener.activity.isFinishing()) {
            // Set before the dialog appears so that BookDetailTaskObserver also sends progress to
            // the dialog; BookDetailDownloadConfirm clears it on either answer.
            this.runnable.listener.activity.isCardListShown = true;
            this.runnable.listener.activity.showConfirmDialog(String.format(this.runnable.listener.activity.getString(ResourceIds.download_format), runnable.listener.book.name), this.runnable.listener.activity.getString(ResourceIds.download_button_cancel), this.runnable.listener.activity.getString(ResourceIds.download_button_background), new BookDetailDownloadConfirm(this));
        }
    }
}
