/*
 * Applies the nickname update result on the UI thread after closing the progress dialog. A state
 * of exactly 1 counts as success; any other value shows a failure toast.
 */
package com.altatro.recite.activity.user;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.R;
import com.altatro.recite.view.ToastHelper;

final class NameUpdateResultRunnable implements Runnable {

    final UserProfileNameUpdateTask task;
    final Object result;

    NameUpdateResultRunnable(UserProfileNameUpdateTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.activity.dismissProgressDialog();
        // The result is unboxed as Integer, so a null result throws here.
        int state = (Integer) result;
        if (state == 1) {
            ToastHelper.showSuccess(task.activity.getApplicationContext(), task.activity.getString(R.string.user_update_name_success));
            // The accepted nickname is stored in the tool_auth_profile_nickname setting before
            // setupContent redraws the screen.
            JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_nickname", task.nickname);
            task.activity.setupContent();
        } else {
            ToastHelper.showError(task.activity.getApplicationContext(), task.activity.getString(R.string.user_update_name_fail));
        }
    }
}
