/*
 * At animation end, sets the host's errorView to GONE when built with true and to VISIBLE
 * otherwise, so the flag picks the final state.
 */
package com.altatro.recite.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ContentFadeListener extends AnimatorListenerAdapter {
    final ProgressStateView progressView;
    final boolean hideOnEnd;

    ContentFadeListener(ProgressStateView view, boolean hide) {
        progressView = view;
        hideOnEnd = hide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressView.errorView.setVisibility(hideOnEnd ? View.GONE : View.VISIBLE);
    }
}
