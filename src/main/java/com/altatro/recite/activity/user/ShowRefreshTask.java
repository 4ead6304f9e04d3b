/*
 * Shows the progress view and reloads the cache list through initData, doing nothing once the
 * activity is finishing.
 */
package com.altatro.recite.activity.user;

import android.view.View;

final class ShowRefreshTask
    implements Runnable {
    final CacheMangeActivity activity;

    ShowRefreshTask(CacheMangeActivity cachemangeactivity) {
        activity = cachemangeactivity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.progressView.setVisibility(View.VISIBLE);
            activity.initData();
        }
    }
}
