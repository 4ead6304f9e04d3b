/*
 * Callback for a book file download that moves each event onto the UI thread with a matching
 * runnable. Start shows a progress dialog and progress updates it; success saves the version and
 * goes on to the words sync, and failure reports an error. Cancellation is polled through
 * isCancelled, which reads the activity's isReviewStarted flag set by BookDownloadCancelListener.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.util.DownloadListener;
import com.altatro.recite.util.DownloadTask;

final class BookDownloadListener implements DownloadListener {

    final BookDetailActivity activity;

    final FileVersion version;

    final int action;

    final DownloadTask callback;

    BookDownloadListener(BookDetailActivity bookDetailActivity, FileVersion fileVersion, int i, DownloadTask downloadCallback) {
        this.activity = bookDetailActivity;
        this.version = fileVersion;
        this.action = i;
        this.callback = downloadCallback;
    }

    @Override
    public final void onStart() {
        this.activity.runOnUiThread(new BookDownloadStartRunnable(this));
    }

    @Override
    public final void onSuccess() {
        this.activity.runOnUiThread(new BookDownloadSuccessRunnable(this));
    }

    @Override
    public final void onProgress(int i) {
        this.activity.runOnUiThread(new BookDownloadProgressRunnable(this, i));
    }

    @Override
    public final void onFailure() {
        this.activity.runOnUiThread(new BookDownloadFailRunnable(this));
    }

    @Override
    public final boolean isCancelled() {
        return this.activity.isReviewStarted;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onFinish() {
        // Resets both flags so the next download starts uncancelled, then releases the download
        // task passed in.
        this.activity.isRequestPending = false;
        this.activity.isReviewStarted = false;
        this.callback.release();
    }
}
