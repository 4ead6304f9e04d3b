/*
 * Reacts to one sync progress event. While work remains it shows the indeterminate progress
 * spinner. Once the sync is done, or when there is no work, it schedules SignOutRunnable 1.5
 * seconds later.
 */
package com.altatro.recite.activity.user;

import android.os.Handler;

import com.altatro.recite.support.ProgressEvent;

final class SyncProgressRunnable implements Runnable {
    final SyncObserver observer;
    final Object progress;

    SyncProgressRunnable(SyncObserver observer, Object progress) {
        this.observer = observer;
        this.progress = progress;
    }

    @Override
    public void run() {
        ProgressEvent pe = (ProgressEvent) progress;
        String.format("Sync progress changed.  Completed: %d Total: %d",
                pe.completed, pe.total);
        // For example, 3 of 10 completed keeps the spinner, while 10 of 10, or a total of 0, moves
        // on to sign-out.
        if (pe.total > 0 && pe.completed < pe.total) {
            observer.listener.activity.setProgressBarIndeterminateVisibility(true);
        } else {
            new Handler().postDelayed(new SignOutRunnable(this), 1500);
        }
    }
}
