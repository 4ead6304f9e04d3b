/*
 * When its animation ends, sets the host's contentView to GONE, so the view stays visible while
 * the animation runs.
 */
package com.altatro.recite.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class CompleteHideListener extends AnimatorListenerAdapter {
    final ProgressStateView progressView;

    CompleteHideListener(ProgressStateView view) {
        progressView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressView.contentView.setVisibility(View.GONE);
    }
}
