/*
 * Handles UnitLoadTask's Boolean result on the UI thread. False dismisses the progress dialog and
 * closes the activity. True measures the window's visible frame, posts LayoutAdjustRunnable on the
 * decor view so it runs after layout, and dismisses the dialog.
 */
package com.altatro.recite.activity.recite;

import android.graphics.Rect;
import android.view.Window;

/**
 * 背词载入完成结果执行体：失败时关闭界面，成功时在布局完成后修正题卡高度。
 */
final class LoadResultRunnable implements Runnable {

    /** 外部载入任务的宿主引用 */
    final UnitLoadTask parent;

    private final Object result;

    LoadResultRunnable(UnitLoadTask parent, Object result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // The result must be a Boolean; a null result would fail when it is unboxed here.
        if ((Boolean) result == false) {
            parent.activity.dismissProgressDialog();
            parent.activity.finish();
        } else {

            Rect rect = new Rect();
            Window window = parent.activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            window.getDecorView().post(new LayoutAdjustRunnable(this, rect, window));
            parent.activity.dismissProgressDialog();
        }
    }

}
