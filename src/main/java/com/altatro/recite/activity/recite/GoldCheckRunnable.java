/*
 * Runs on the thread that NextUnitReceiver starts and submits the broadcast's gold amount through
 * StudyWebApi. Only when that call returns true does it post GoldToastRunnable to the activity's
 * UI thread.
 */
package com.altatro.recite.activity.recite;

import android.content.Context;
import android.content.Intent;

import com.altatro.recite.support.StudyWebApi;

/**
 * 金币提交执行体：在后台提交金币，成功后回主线程提示。
 */
final class GoldCheckRunnable implements Runnable {

    /** 下一单元广播接收器 */
    final NextUnitReceiver parent;

    final Intent intent;

    final Context context;

    GoldCheckRunnable(NextUnitReceiver parent, Intent intent, Context context) {
        this.parent = parent;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // A missing extra counts as 30 gold, the same default that GoldToastRunnable reads.
            if (StudyWebApi.addUserGold(intent.getIntExtra("com.altatro.user_gold", 30))) {
                parent.activity.runOnUiThread(new GoldToastRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
