/*
 * Only makes hiddenView visible and clears the activity's signAnimation; unlike
 * SplashFinishListener it leaves the icon and the stored sign time unchanged.
 */
package com.altatro.recite.activity;

import android.view.View;

import com.easyandroidanimations.library.b;

final class SplashHideListener implements b {
    final SplashHolder holder;

    SplashHideListener(SplashHolder hackHolder2) {
        holder = hackHolder2;
    }

    // Called when the sign animation has finished
    @Override
    public final void a() {
        holder.parent.hiddenView.setVisibility(View.VISIBLE);
        holder.parent.activity.signAnimation = null;
    }
}
