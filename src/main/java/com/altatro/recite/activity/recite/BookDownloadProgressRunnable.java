/*
 * Carries one progress value from BookDownloadListener.onProgress to the UI thread and hands it to
 * the activity's progress dialog through setDialogProgress.
 */
package com.altatro.recite.activity.recite;

final class BookDownloadProgressRunnable implements Runnable {

    final int progress;

    private final BookDownloadListener listener;

    BookDownloadProgressRunnable(BookDownloadListener bookDownloadListener, int i) {
        this.listener = bookDownloadListener;
        this.progress = i;
    }

    @Override
    public final void run() {
        this.listener.activity.setDialogProgress(Integer.valueOf(this.progress));
    }
}
