/*
 * Runs on the UI thread when a download starts and opens a horizontal progress dialog titled from
 * download_book_title, with cancel handling given to MainCancelListener.
 */
package com.altatro.recite.activity;

import com.altatro.recite.ResourceIds;

final class ShowDownloadDialogTask implements Runnable {
    final DownloadProgressCallback callback;

    ShowDownloadDialogTask(DownloadProgressCallback downloadProgressCallback) {
        callback = downloadProgressCallback;
    }

    @Override
    public final void run() {
        // The activity is reached through the chain from the callback to FetchDialogCallback, then
        // ShowFetchDialogTask, then UpdateCheckTask.
        MainActivity activity = callback.parent.fetchTask.task.activity;
        String title = callback.parent.fetchTask.task.activity
                .getString(ResourceIds.download_book_title);
        callback.parent.fetchTask.task.activity
                .getString(ResourceIds.download_book_msg);
        activity.showHorizontalProgressDialog(title, new MainCancelListener(this));
    }
}
