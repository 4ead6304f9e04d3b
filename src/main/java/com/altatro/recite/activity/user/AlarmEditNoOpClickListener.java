/*
 * Dialog click listener whose onClick is empty, so a press only triggers what the dialog itself
 * does on a click.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class AlarmEditNoOpClickListener implements DialogInterface.OnClickListener {

    final AlarmEditActivity activity;

    AlarmEditNoOpClickListener(AlarmEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
