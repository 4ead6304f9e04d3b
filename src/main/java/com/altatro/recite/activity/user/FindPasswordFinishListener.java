/*
 * Dialog button handler that closes the password-reset screen by finishing the activity held by
 * the task that built the dialog.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class FindPasswordFinishListener implements DialogInterface.OnClickListener {
    final FindPasswordTask task;

    FindPasswordFinishListener(FindPasswordTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        task.activity.finish();
    }
}
