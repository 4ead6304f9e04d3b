/*
 * Shows the total sign-in days in signText using the userprofile_signin_days format. The total is
 * read from AppSettings rather than from the fetched count, and nothing is done if the activity is
 * finishing.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.R;
import com.altatro.recite.util.AppSettings;

final class SignInDaysRunnable implements Runnable {

    final SignInDaysTask task;

    SignInDaysRunnable(SignInDaysTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.isFinishing()) return;
        task.activity.signText.setText(String.format(task.activity.getString(R.string.userprofile_signin_days), AppSettings.getInstance().getTotalSignDays()));
    }
}
