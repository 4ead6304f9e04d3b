/*
 * When its animation ends, sets the host's progressView to GONE; until then it stays visible so
 * the animation can play out.
 */
package com.altatro.recite.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ErrorHideListener extends AnimatorListenerAdapter {
    final ProgressStateView progressView;

    ErrorHideListener(ProgressStateView view) {
        progressView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressView.progressView.setVisibility(View.GONE);
    }
}
