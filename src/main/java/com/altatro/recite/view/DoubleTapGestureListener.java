/*
 * Gesture listener that forwards a detected double tap to the host view's callback, if one is set,
 * and consumes the event.
 */
package com.altatro.recite.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final DoubleTapView doubleTapView;

    DoubleTapGestureListener(final DoubleTapView doubleTapView) {
        super();
        this.doubleTapView = doubleTapView;
    }

    @Override
    public final boolean onDown(final MotionEvent motionEvent) {
        // Returning true for DOWN lets GestureDetector keep tracking the gesture so that a double
        // tap can be detected.
        return true;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        if (this.doubleTapView.callback != null) {
            this.doubleTapView.callback.onDoubleTap();
        }
        return true;
    }
}
