/*
 * Runs on the UI thread and schedules NextUnitToastRunnable 1500 ms later on a Handler tied to
 * that thread's looper.
 */
package com.altatro.recite.activity.recite;

import android.os.Handler;

/**
 * 下一单元广播延迟执行体：延迟 1.5 秒后弹出下一单元提示。
 */
final class NextUnitDelayRunnable implements Runnable {

    /** 下一单元广播接收器 */
    private final NextUnitReceiver parent;

    NextUnitDelayRunnable(NextUnitReceiver parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new NextUnitToastRunnable(this), 1500);
    }
}
