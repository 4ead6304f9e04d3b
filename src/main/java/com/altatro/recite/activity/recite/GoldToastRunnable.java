/*
 * Shows the gold toast on the UI thread after a successful submission. It reads the amount from
 * the same intent that GoldCheckRunnable submitted.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.view.ToastHelper;

/**
 * 金币提示执行体：在主线程弹出金币数量提示。
 */
final class GoldToastRunnable implements Runnable {

    /** 金币提交执行体 */
    private final GoldCheckRunnable parent;

    GoldToastRunnable(GoldCheckRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The default of 30 matches the submission, so the shown amount equals the amount sent.
        ToastHelper.showInfo(
                parent.context,
                String.format(parent.parent.activity.getString(ResourceIds.usergold_toast_format),
                        parent.intent.getIntExtra("com.altatro.user_gold", 30)));
    }
}
