/*
 * Called when the user cancels the horizontal progress dialog during a book download. Setting
 * isReviewStarted makes BookDownloadListener.isCancelled return true, and onFinish clears both
 * flags again.
 */
package com.altatro.recite.activity.recite;

import android.content.DialogInterface;

final class BookDownloadCancelListener implements DialogInterface.OnCancelListener {

    private final BookDownloadStartRunnable runnable;

    BookDownloadCancelListener(BookDownloadStartRunnable bookDownloadStartRunnable) {
        this.runnable = bookDownloadStartRunnable;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.runnable.listener.activity.isReviewStarted = true;
        this.runnable.listener.activity.isRequestPending = true;
    }
}
