/*
 * Shows the activity's message dialog with the nickname-update loading text.
 * UserProfileNameUpdateTask posts it from onPrepare.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.R;

final class NameLoadingRunnable implements Runnable {

    final UserProfileNameUpdateTask task;

    NameLoadingRunnable(UserProfileNameUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showMessageDialog(task.activity.getString(R.string.user_update_name_loading));
    }
}
