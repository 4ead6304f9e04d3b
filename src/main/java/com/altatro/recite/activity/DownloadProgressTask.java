package com.altatro.recite.activity;

/**
 * Runs on the UI thread: moves the download dialog's bar.
 */
final class DownloadProgressTask implements Runnable {
    final DownloadProgressCallback callback;
    final int progress;

    DownloadProgressTask(DownloadProgressCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public final void run() {
        callback.parent.fetchTask.task.activity.setDialogProgress(progress);
    }
}
