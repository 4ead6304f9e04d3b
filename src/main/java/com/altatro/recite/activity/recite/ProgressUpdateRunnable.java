/*
 * Applies one countdown tick on the UI thread by showing the timer bar and setting its progress to
 * the value that onTick delivered.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

/**
 * 计时器刷新进度条执行体。
 */
final class ProgressUpdateRunnable implements Runnable {

    /** 计时器监听 */
    private final ReciteProgressListener parent;
    private final int progress;

    ProgressUpdateRunnable(ReciteProgressListener parent, int progress) {
        this.parent = parent;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // The bar is made visible on every tick because ProgressHideRunnable sets it to GONE when
        // the countdown ends.
        parent.activity.timerProgress.setVisibility(View.VISIBLE);
        parent.activity.timerProgress.setProgress(progress);
    }
}
