/*
 * Dialog cancel listener whose onCancel is empty, so cancelling runs no extra work on the
 * activity.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class UserProfileCancelListener implements DialogInterface.OnCancelListener {

    final UserProfileActivity activity;

    UserProfileCancelListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
