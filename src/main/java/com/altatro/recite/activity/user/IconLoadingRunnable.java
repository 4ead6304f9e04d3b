/*
 * Shows the activity's message dialog with the icon-upload loading text. UserProfileIconUpdateTask
 * posts it to the UI thread from onPrepare.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.R;

final class IconLoadingRunnable implements Runnable {

    final UserProfileIconUpdateTask task;

    IconLoadingRunnable(UserProfileIconUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showMessageDialog(task.activity.getString(R.string.user_update_icon_loading));
    }
}
