/*
 * Sends a nickname change. onPrepare posts the loading dialog, getResult calls
 * StudyWebApi.updateNickname with the stored nickname, and onResult posts
 * NameUpdateResultRunnable. On success that runnable reads nickname again to save it locally.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.threading.PreExecuteCallback;

final class UserProfileNameUpdateTask implements PreExecuteCallback {

    final UserProfileActivity activity;
    final String nickname;

    UserProfileNameUpdateTask(UserProfileActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onPrepare() {
        activity.getActivity().runOnUiThread(new NameLoadingRunnable(this));
    }

    @Override
    public Object getResult() {
        return StudyWebApi.updateNickname(nickname);
    }

    @Override
    public void onResult(final Object result) {
        try {
            activity.getActivity().runOnUiThread(new NameUpdateResultRunnable(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
