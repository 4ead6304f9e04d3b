/*
 * When its animation ends, sets the host's errorView to GONE; until then it stays visible so the
 * animation can play out.
 */
package com.altatro.recite.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class LoadingHideListener extends AnimatorListenerAdapter {
    final ProgressStateView progressView;

    LoadingHideListener(ProgressStateView view) {
        progressView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressView.errorView.setVisibility(View.GONE);
    }
}
