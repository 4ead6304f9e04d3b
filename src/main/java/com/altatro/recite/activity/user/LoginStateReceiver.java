/*
 * For each broadcast it receives, closes the progress dialog and clears needsRefresh, but only
 * while needsRefresh is set. SignOutClickListener sets that flag during sign-out. Exceptions are
 * printed and ignored.
 */
package com.altatro.recite.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginStateReceiver extends BroadcastReceiver {

    final UserProfileActivity activity;

    LoginStateReceiver(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (activity.needsRefresh) {
                activity.dismissProgressDialog();
                activity.needsRefresh = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
