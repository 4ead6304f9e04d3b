/*
 * Runs when the sign animation ends: it shows the signed icon, makes hiddenView visible, clears
 * the activity's signAnimation reference and stores the current time as the last sign time.
 */
package com.altatro.recite.activity;

import android.view.View;

import com.easyandroidanimations.library.b;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.util.AppSettings;

final class SplashFinishListener implements b {
    final SplashHolder holder;

    SplashFinishListener(SplashHolder splashHolder) {
        holder = splashHolder;
    }

    // Called when the sign animation has finished
    @Override
    public final void a() {
        holder.parent.activity.signView.setImageDrawable(holder.parent.activity.getResources().getDrawable(
                DrawableResources.main_icon_signed));
        holder.parent.hiddenView.setVisibility(View.VISIBLE);
        holder.parent.activity.signAnimation = null;
        AppSettings.getInstance().setLastSignTime(System.currentTimeMillis());
    }
}
