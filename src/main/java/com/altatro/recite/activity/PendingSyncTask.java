package com.altatro.recite.activity;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.util.AppSettings;

/**
 * Recomputes the current book's info and progress and sends them to the home screen's handler
 * (messages 1 and 2), which also refreshes the cached copy checkPendingSync reads.
 */
final class PendingSyncTask implements Runnable {
    final MainActivity activity;

    PendingSyncTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!AppSettings.getInstance().isLastBookEmpty()) {
            ReviewManager.sendBookStats(AppSettings.getInstance().getLastLearnBookId(), activity.handler);
        }
    }
}
