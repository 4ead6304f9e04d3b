package com.altatro.recite.activity;

import android.view.View;

import com.easyandroidanimations.library.b;

/**
 * End of the sign animation when today is already signed: the view shows again and a new tap may
 * start another animation.
 */
final class SignAnimationListener implements b {
    final MainActivity activity;
    final View hiddenView;

    SignAnimationListener(MainActivity activity, View hiddenView) {
        this.activity = activity;
        this.hiddenView = hiddenView;
    }

    @Override
    public final void a() {
        hiddenView.setVisibility(View.VISIBLE);
        activity.signAnimation = null;
    }
}
