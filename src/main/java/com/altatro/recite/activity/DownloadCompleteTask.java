package com.altatro.recite.activity;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.view.ToastHelper;

/**
 * Runs on the UI thread: stores the new words version, closes the download dialog and reports
 * success.
 */
final class DownloadCompleteTask implements Runnable {
    final DownloadProgressCallback callback;

    DownloadCompleteTask(DownloadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        MainActivity activity = callback.parent.fetchTask.task.activity;
        try {
            // Like the other fetch callbacks, only the first entry of the update list is saved.
            CacheFiles.saveVersion((FileVersion) callback.parent.fetchTask.words.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.dismissProgressDialog();
        ToastHelper.showSuccess(activity.getApplicationContext(), activity.getString(ResourceIds.download_book_success));
    }
}
