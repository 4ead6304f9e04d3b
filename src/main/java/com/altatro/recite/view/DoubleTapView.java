/*
 * Passes every touch on the layout to a GestureDetector whose listener is given this view, so that
 * it can report a double tap to the stored callback.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Layout that reports a double tap on itself to the DoubleTapCallback set on it.
 */
public class DoubleTapView extends FrameLayout {
    DoubleTapCallback callback;
    private final GestureDetector gestureDetector;

    public DoubleTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new DoubleTapGestureListener(this));
    }

    public final void setOnDoubleTapListener(DoubleTapCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the detector's answer decides whether the rest of a touch comes back here;
        // super.onTouchEvent is never called.
        return gestureDetector.onTouchEvent(event);
    }
}
