/*
 * Uploads avatar bytes. onPrepare posts the loading dialog, getResult calls
 * StudyWebApi.uploadAvatar with iconData, and onResult posts IconUpdateResultRunnable with the
 * returned value. Errors while posting are printed.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.threading.PreExecuteCallback;

final class UserProfileIconUpdateTask implements PreExecuteCallback {

    final UserProfileActivity activity;
    final byte[] iconData;

    UserProfileIconUpdateTask(UserProfileActivity activity, byte[] iconData) {
        this.activity = activity;
        this.iconData = iconData;
    }

    @Override
    public void onPrepare() {
        activity.getActivity().runOnUiThread(new IconLoadingRunnable(this));
    }

    @Override
    public Object getResult() {
        return StudyWebApi.uploadAvatar(iconData);
    }

    @Override
    public void onResult(Object result) {
        try {
            activity.getActivity().runOnUiThread(new IconUpdateResultRunnable(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
