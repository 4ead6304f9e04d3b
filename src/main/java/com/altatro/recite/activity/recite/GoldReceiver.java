/*
 * Shows an info toast with the gold count carried by a received broadcast, formatted with the
 * activity's gold string resource.
 */
package com.altatro.recite.activity.recite;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.view.ToastHelper;

/**
 * 金币广播接收器：收到金币广播后弹 toast 提示数量。
 */
public final class GoldReceiver extends BroadcastReceiver {

    /** 宿主 Activity */
    private final Activity activity;

    public GoldReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // A missing extra defaults to 0 here, not 30 as in the gold runnables, so a missing or
            // non-positive amount shows nothing.
            if (intent.getIntExtra("com.altatro.user_gold", 0) > 0) {

                ToastHelper.showInfo(
                        context,
                        String.format(activity.getString(ResourceIds.usergold_toast_format),
                                intent.getIntExtra("com.altatro.user_gold", 0)));
            }
        } catch (Exception e) {
            // Formatting or toast errors are logged, and the broadcast is otherwise ignored.
            e.printStackTrace();
        }
    }
}
