/*
 * Animator listener that makes the owner's progress view VISIBLE once its fade-in animation ends.
 */
package com.altatro.recite.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ProgressShowAnimatorListener extends AnimatorListenerAdapter {
    final ProgressStateView owner;

    ProgressShowAnimatorListener(ProgressStateView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.progressView.setVisibility(View.VISIBLE);
    }
}
