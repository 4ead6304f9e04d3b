/*
 * Relays a DownloadTask's events to MainActivity. Start, failure, progress and success are each
 * wrapped in their own Runnable and posted with runOnUiThread. Cancellation is polled from the
 * activity's dialogCancelled flag. FetchDialogCallback creates this callback together with the
 * task it watches.
 */
package com.altatro.recite.activity;

import com.altatro.recite.util.DownloadListener;
import com.altatro.recite.util.DownloadTask;

final class DownloadProgressCallback implements DownloadListener {
    final DownloadTask downloader;
    final FetchDialogCallback parent;

    DownloadProgressCallback(FetchDialogCallback fetchDialogCallback, DownloadTask downloadTask) {
        parent = fetchDialogCallback;
        downloader = downloadTask;
    }

    @Override
    public final void onStart() {
        parent.fetchTask.task.activity.runOnUiThread(new ShowDownloadDialogTask(this));
    }

    @Override
    public final void onFailure() {
        parent.fetchTask.task.activity.runOnUiThread(new DownloadErrorTask(this));
    }

    @Override
    public final void onProgress(int progress) {
        parent.fetchTask.task.activity.runOnUiThread(new DownloadProgressTask(this, progress));
    }

    @Override
    public final void onSuccess() {
        parent.fetchTask.task.activity.runOnUiThread(new DownloadCompleteTask(this));
    }

    @Override
    public final boolean isCancelled() {
        return parent.fetchTask.task.activity.dialogCancelled;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onFinish() {
        // Both flags are reset so a later download does not begin as cancelled or dismissed, and
        // then the task handed in by FetchDialogCallback is released.
        parent.fetchTask.task.activity.dialogDismissed = false;
        parent.fetchTask.task.activity.dialogCancelled = false;
        downloader.release();
    }
}
