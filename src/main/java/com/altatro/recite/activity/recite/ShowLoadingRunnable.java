/*
 * Posted to the UI thread by UnitLoadTask.onPrepare, it shows the loading message dialog before
 * the unit opens.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ResourceIds;

/**
 * 显示加载提示执行体。
 */
final class ShowLoadingRunnable implements Runnable {

    /** 外部载入任务的宿主引用 */
    private final UnitLoadTask parent;

    ShowLoadingRunnable(UnitLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // LoadResultRunnable calls dismissProgressDialog on both outcomes.
        parent.activity.showMessageDialog(parent.activity.getString(ResourceIds.dialog_loading));
    }
}
