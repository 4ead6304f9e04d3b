/*
 * On each broadcast, starts a new thread that submits gold through GoldCheckRunnable. Separately,
 * it queues NextUnitDelayRunnable on the UI thread so the next-unit toast appears later.
 */
package com.altatro.recite.activity.recite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 下一单元广播接收器：后台提交金币，并延迟提示下一单元。
 */
final class NextUnitReceiver extends BroadcastReceiver {

    /** 宿主 Activity */
    final ReciteActivity activity;

    NextUnitReceiver(ReciteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {

        try {
            // A plain thread keeps the gold submission off the thread that runs onReceive.
            Thread thread = new Thread(new GoldCheckRunnable(this, intent, context));
            thread.start();

            // The toast is scheduled whether or not the gold submission succeeds.
            activity.runOnUiThread(new NextUnitDelayRunnable(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
