package com.altatro.recite.activity;

import android.widget.ImageView;

/**
 * Starts the second ripple image, posted a little after the first so the two pulses are offset.
 */
final class RippleAnimationRunnable implements Runnable {
    final MainActivity activity;
    final ImageView imageView;

    RippleAnimationRunnable(MainActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        imageView.startAnimation(MainActivity.getTopLayout());
    }
}
