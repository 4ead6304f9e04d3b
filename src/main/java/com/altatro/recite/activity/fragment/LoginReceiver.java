/*
 * Broadcast receiver that acts only when the login fragment's mode is 0: it hides the keyboard,
 * then finishes the fragment's activity. In any other mode the broadcast is ignored.
 */
package com.altatro.recite.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginReceiver extends BroadcastReceiver {
    final LoginFragment fragment;

    LoginReceiver(LoginFragment loginfragment) {
        super();
        fragment = loginfragment;
    }

    public final void onReceive(Context context, Intent intent) {
        if (fragment.mode == 0) {
            fragment.hideKeyboard();
            fragment.activity.finish();
        }
    }
}
