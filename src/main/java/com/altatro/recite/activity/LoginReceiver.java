package com.altatro.recite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Login, logout and avatar changes: the home screen rebuilds its avatar and sign state.
 */
final class LoginReceiver extends BroadcastReceiver {
    final MainActivity activity;

    LoginReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            activity.setupContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
