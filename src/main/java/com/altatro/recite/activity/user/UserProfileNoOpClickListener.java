/*
 * Dialog click listener whose onClick is empty, so pressing the button does nothing beyond the
 * dialog's own handling.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class UserProfileNoOpClickListener implements DialogInterface.OnClickListener {

    final UserProfileActivity activity;

    UserProfileNoOpClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
