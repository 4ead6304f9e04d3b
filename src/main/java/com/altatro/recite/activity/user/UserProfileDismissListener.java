/*
 * Dismiss listener whose onDismiss is empty, so closing the dialog triggers no extra work on the
 * activity.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class UserProfileDismissListener implements DialogInterface.OnDismissListener {

    final UserProfileActivity activity;

    UserProfileDismissListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
