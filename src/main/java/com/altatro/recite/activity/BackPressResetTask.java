package com.altatro.recite.activity;

/**
 * Ends the window in which a second back press leaves the app.
 */
final class BackPressResetTask implements Runnable {
    final MainActivity activity;

    BackPressResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
