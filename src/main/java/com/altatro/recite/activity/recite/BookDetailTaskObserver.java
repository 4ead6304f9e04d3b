/*
 * Download observer for the book detail screen that ignores null tasks, tasks with empty ids and
 * tasks whose id differs from the activity's bookId.
 */
package com.altatro.recite.activity.recite;

import android.text.TextUtils;

import com.altatro.recite.support.service.download.DownloadTask;
import com.altatro.recite.support.service.download.TaskObserver;

final class BookDetailTaskObserver extends TaskObserver {

    final BookDetailActivity activity;

    BookDetailTaskObserver(BookDetailActivity bookDetailActivity) {
        this.activity = bookDetailActivity;
    }

    @Override
    public final void onTaskUpdated(DownloadTask downloadTask) {
        try {
            if (!(downloadTask == null || TextUtils.isEmpty(downloadTask.getId()) || !downloadTask.getId().equals(this.activity.bookId))) {
                // If the confirm dialog is not shown, or the status is below 3, progress goes to
                // the downloading layout through BookDetailProgressRunnable, and also to the
                // dialog when it is shown.
                if (!this.activity.isCardListShown || downloadTask.getStatus() < 3) {
                    if (this.activity.isCardListShown) {
                        this.activity.setDialogProgress(Integer.valueOf(downloadTask.getProgress()));
                    }
                    this.activity.runOnUiThread(new BookDetailProgressRunnable(this, downloadTask));
                    return;
                }
                // Reached only when the dialog is shown and the status is 3 or more; the screen is
                // then refreshed through sendDownloadStateMessage.
                this.activity.sendDownloadStateMessage(this.activity.bookId, this.activity.bookEntity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
