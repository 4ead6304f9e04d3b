/*
 * Fetches the user's gold with StudyWebApi.getUserGold. Unless the activity is finishing, it posts
 * MoneyTextRunnable to the UI thread to display the amount.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.threading.ResultCallback;

final class MoneyLoadTask implements ResultCallback {

    final UserProfileActivity activity;

    MoneyLoadTask(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getResult() {
        return StudyWebApi.getUserGold();
    }

    @Override
    public void onResult(final Object result) {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new MoneyTextRunnable(this, result));
        }
    }
}
