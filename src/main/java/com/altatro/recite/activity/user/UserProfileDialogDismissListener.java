/*
 * Dismiss listener with an empty onDismiss, so closing the dialog runs no extra work on the
 * activity.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class UserProfileDialogDismissListener implements DialogInterface.OnDismissListener {

    final UserProfileActivity activity;

    UserProfileDialogDismissListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
