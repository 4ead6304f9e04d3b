/*
 * Turns a view into the point at the middle of its bounds, in window coordinates.
 */
package com.jalnovia.showcaseview.anchor;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

/**
 * Anchors a point to the center of a view.
 */
public final class ViewAnchor implements Anchor {
    private final View view;

    public ViewAnchor(final View view) {
        this.view = view;
    }

    private ViewAnchor(final int viewId, final Activity activity) {
        final Activity act = activity;
        this.view = act.findViewById(viewId);
    }

    @Override
    public Point locate() {
        final int[] viewCoordinates = new int[2];
        view.getLocationInWindow(viewCoordinates);

        // Integer division rounds half sizes down; a view at (100, 200) sized 50 by 31 gives (125,
        // 215).
        final int x = viewCoordinates[0] + view.getWidth() / 2;
        final int y = viewCoordinates[1] + view.getHeight() / 2;
        return new Point(x, y);
    }
}
