/*
 * Runs on the UI thread for BookDetailTaskObserver and switches the book detail screen into its
 * downloading state, showing the task's progress as a percentage.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

import com.altatro.recite.IdResources;
import com.altatro.recite.support.service.download.DownloadTask;

final class BookDetailProgressRunnable implements Runnable {

    private final DownloadTask task;

    private final BookDetailTaskObserver observer;

    BookDetailProgressRunnable(BookDetailTaskObserver bookDetailTaskObserver, DownloadTask downloadTask) {
        this.observer = bookDetailTaskObserver;
        this.task = downloadTask;
    }

    @Override
    public final void run() {
        // Any failure, such as a layout missing so that findViewById returns null, stops the
        // update partway and is only printed.
        try {
            View downLoadView = this.observer.activity.findViewById(IdResources.book_detail_download_layout);
            View downLoadingView = this.observer.activity.findViewById(IdResources.book_detail_downloading_layout);
            View downLoadedView = this.observer.activity.findViewById(IdResources.book_detail_downloaded_layout);
            // Only the downloading layout is shown, and click handling is removed from all three
            // layouts, so none of them reacts to taps while a task is running.
            downLoadView.setVisibility(View.GONE);
            downLoadView.setClickable(false);
            downLoadView.setOnClickListener(null);
            downLoadingView.setVisibility(View.VISIBLE);
            downLoadingView.setClickable(false);
            downLoadingView.setOnClickListener(null);
            downLoadedView.setVisibility(View.GONE);
            downLoadedView.setClickable(false);
            downLoadedView.setOnClickListener(null);
            if (this.observer.activity.downloadingProgressText != null) {
                // For example, a progress of 42 is shown as 42%.
                this.observer.activity.downloadingProgressText.setText(this.task.getProgress() + "%");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
