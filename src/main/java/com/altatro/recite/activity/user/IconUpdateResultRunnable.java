/*
 * Handles the avatar upload result on the UI thread and first closes the progress dialog. On
 * success it shows a toast, deletes userIcon.jpg from external storage, redraws the profile and
 * sends the local broadcast com.altatro.change_icon. On failure it shows an error toast.
 */
package com.altatro.recite.activity.user;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.altatro.recite.R;
import com.altatro.recite.view.ToastHelper;

import java.io.File;

final class IconUpdateResultRunnable implements Runnable {

    final UserProfileIconUpdateTask task;
    final Object result;

    IconUpdateResultRunnable(UserProfileIconUpdateTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.activity.dismissProgressDialog();
        // The result is unboxed as Boolean, so a null or non-Boolean result throws here after the
        // dialog has already closed.
        if ((Boolean) result) {
            ToastHelper.showSuccess(task.activity.getApplicationContext(), task.activity.getString(R.string.user_update_icon_success));
            try {
                File file = new File(Environment.getExternalStorageDirectory() + "/userIcon.jpg");
                // A failed delete is printed and does not stop the redraw and the broadcast that
                // follow.
                if (file.exists()) file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            task.activity.setupContent();
            LocalBroadcastManager.getInstance(task.activity.getApplicationContext()).sendBroadcast(new Intent("com.altatro.change_icon"));
        } else {
            ToastHelper.showError(task.activity.getApplicationContext(), task.activity.getString(R.string.user_update_icon_false));
        }
    }
}
