package com.altatro.recite.activity;

import com.easyandroidanimations.library.as;

/**
 * Plays the sign animation after a check-in. A successful check-in ends in SplashFinishListener
 * (signed icon, sign time); a failed one only in SplashHideListener.
 */
final class SplashHolder implements Runnable {
    final SignInCallback parent;
    final boolean signed;

    SplashHolder(SignInCallback parent, boolean signed) {
        this.parent = parent;
        this.signed = signed;
    }

    @Override
    public final void run() {
        if (parent.activity.signAnimation == null) {
            parent.activity.signAnimation = new as(parent.hiddenView).b().c()
                    .a(signed ? new SplashFinishListener(this) : new SplashHideListener(this));
            parent.activity.signAnimation.a();
        }
    }
}
