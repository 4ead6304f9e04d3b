/*
 * Answers the confirm dialog about updated book files. Confirming starts a download of the last
 * learned book, reported through a DownloadProgressCallback, and cancelling does nothing.
 */
package com.altatro.recite.activity;

import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.ConfirmListener;
import com.altatro.recite.util.DownloadTask;

final class FetchDialogCallback implements ConfirmListener {
    final ShowFetchDialogTask fetchTask;

    FetchDialogCallback(ShowFetchDialogTask showFetchDialogTask) {
        fetchTask = showFetchDialogTask;
    }

    @Override
    public final void onConfirm() {
        if (!fetchTask.task.activity.dialogCancelled) {
            DownloadTask downloadTask = new DownloadTask();
            // The same task is passed to its callback so that onFinish can release it.
            downloadTask.start(AppSettings.getInstance().getLastLearnBookId(), true, new DownloadProgressCallback(this, downloadTask));
        }
    }

    @Override
    public final void onCancel() {
    }
}
