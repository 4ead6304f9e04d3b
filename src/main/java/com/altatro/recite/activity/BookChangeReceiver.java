package com.altatro.recite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Another book was opened for study: the home screen shows its name and recomputes its info.
 */
final class BookChangeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    BookChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            activity.setupContent();
            activity.checkPendingSync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
