/*
 * Fetches the check-in count from StudyWebApi. When the count is nonzero and the activity is still
 * open, it posts SignInDaysRunnable to refresh the sign-in text.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.threading.ResultCallback;

final class SignInDaysTask implements ResultCallback {

    final UserProfileActivity activity;

    SignInDaysTask(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getResult() {
        return StudyWebApi.getCheckinCount();
    }

    @Override
    public void onResult(Object result) {
        // A zero count leaves the text unchanged, and a null result throws while unboxing.
        if ((Integer) result == 0) return;
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new SignInDaysRunnable(this));
        }
    }
}
