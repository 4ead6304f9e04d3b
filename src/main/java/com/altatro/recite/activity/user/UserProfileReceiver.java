/*
 * Broadcast receiver that rebuilds the profile screen by calling setupContent on the held activity
 * each time it receives a broadcast. Exceptions from that call are logged rather than propagated.
 */
package com.altatro.recite.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UserProfileReceiver extends BroadcastReceiver {
    final UserProfileActivity activity;

    UserProfileReceiver(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            activity.setupContent();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
