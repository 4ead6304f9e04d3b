/*
 * Runs on the UI thread when the countdown ends. If there is a current card and the activity is
 * not finishing, it hides the timer bar and shows the finish dialog.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

/**
 * 计时器进度条隐藏执行体。
 */
final class ProgressHideRunnable implements Runnable {

    /** 计时器监听 */
    private final ReciteProgressListener parent;

    ProgressHideRunnable(ReciteProgressListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Without a current card, the end of the countdown changes nothing.
        if (parent.activity.currentCard == null)
            return;

        if (!parent.activity.isFinishing()) {
            parent.activity.timerProgress.setVisibility(View.GONE);
            parent.activity.showFinishDialog();
        }
    }
}
