/*
 * Animator listener that, when its animation ends, shows the host's contentView if built with
 * true; otherwise it sets the view to GONE, removing it from layout.
 */
package com.altatro.recite.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ProgressFadeListener extends AnimatorListenerAdapter {
    final ProgressStateView progressView;
    final boolean visibleOnEnd;

    ProgressFadeListener(ProgressStateView view, boolean visible) {
        progressView = view;
        visibleOnEnd = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressView.contentView.setVisibility(visibleOnEnd ? View.VISIBLE : View.GONE);
    }
}
