/*
 * Dialog button listener with an empty onClick, so a press has no effect beyond what the dialog
 * does itself.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class UserProfileCancelClickListener implements DialogInterface.OnClickListener {

    final UserProfileActivity activity;

    UserProfileCancelClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
