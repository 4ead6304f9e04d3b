package com.altatro.recite.activity;

import android.view.View;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.threading.ResultCallback;

/**
 * Checks in on the server in the background, then plays the sign animation on the UI thread.
 */
final class SignInCallback implements ResultCallback {
    final MainActivity activity;
    final View hiddenView;

    SignInCallback(MainActivity activity, View hiddenView) {
        this.activity = activity;
        this.hiddenView = hiddenView;
    }

    @Override
    public final Object getResult() {
        return StudyWebApi.checkIn();
    }

    @Override
    public final void onResult(Object result) {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new SplashHolder(this, Boolean.TRUE.equals(result)));
        }
    }
}
