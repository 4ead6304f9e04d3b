package com.altatro.recite.activity;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.view.ToastHelper;

/**
 * Runs on the UI thread: closes the download dialog and reports the failure.
 */
final class DownloadErrorTask implements Runnable {
    final DownloadProgressCallback callback;

    DownloadErrorTask(DownloadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        MainActivity activity = callback.parent.fetchTask.task.activity;
        activity.dismissProgressDialog();
        ToastHelper.showError(activity.getApplicationContext(), activity.getString(ResourceIds.download_book_fail));
    }
}
