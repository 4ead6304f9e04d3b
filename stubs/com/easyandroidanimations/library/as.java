// Stand-in for the animation library's one animation the app plays: the view swells and fades, then settles back, and the listener hears the end.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class as extends a {
    private final View view;
    private long duration = 300;
    private Interpolator interpolator = new LinearInterpolator();
    private b listener;

    public as(View view) {
        this.view = view;
    }

    /** Plays the animation slowly (600 ms instead of 300 ms). */
    public as b() {
        duration = 600;
        return this;
    }

    /** Eases the animation in and out. */
    public as c() {
        interpolator = new AccelerateDecelerateInterpolator();
        return this;
    }

    public as a(b listener) {
        this.listener = listener;
        return this;
    }

    /** Plays the animation: half the time growing to 1.5 times the size while fading, half settling back. */
    @Override
    public void a() {
        view.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(duration / 2).setInterpolator(interpolator)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration / 2)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.a();
                                        }
                                    }
                                });
                    }
                });
    }
}
