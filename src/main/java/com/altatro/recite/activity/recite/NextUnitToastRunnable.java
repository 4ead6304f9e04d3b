/*
 * Shows the next-unit success toast using JniApi.appcontext rather than the activity, since it
 * runs 1.5 seconds after the broadcast.
 */
package com.altatro.recite.activity.recite;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.view.ToastHelper;

/**
 * 下一单元提示执行体。
 */
final class NextUnitToastRunnable implements Runnable {

    /** 下一单元广播延迟执行体 */
    private final NextUnitDelayRunnable parent;

    NextUnitToastRunnable(NextUnitDelayRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            ToastHelper.showSuccess(JniApi.appcontext,
                    JniApi.appcontext.getString(ResourceIds.recite_next_unit_toast));
        } catch (Exception e) {
            // Any failure, such as a null appcontext, is only logged.
            e.printStackTrace();
        }
    }
}
