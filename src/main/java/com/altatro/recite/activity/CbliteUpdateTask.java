package com.altatro.recite.activity;

import com.altatro.recite.util.AppSettings;

/**
 * Marks the store update as done, so checkCbliteUpdate does not run again, and closes its
 * progress dialog.
 */
final class CbliteUpdateTask implements Runnable {
    final MainActivity activity;

    CbliteUpdateTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppSettings.getInstance().markCbliteUpdated();
        activity.dismissProgressDialog();
    }
}
