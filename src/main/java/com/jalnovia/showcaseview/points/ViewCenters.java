package com.jalnovia.showcaseview.points;

import android.graphics.Point;
import android.view.View;

import com.jalnovia.showcaseview.k;

/**
 * Methods providing center points for a variety of views.
 */
public final class ViewCenters {

    private static Point computeCenter(final View view, final k config) {

        final Point center = new Point();
        // Only a value of exactly 1 selects parent-relative coordinates. These differ from window
        // coordinates whenever the parent is not at the window origin.
        if (config.f == 1) {
            // center relative to the view's parent
            center.x = view.getLeft() + view.getWidth() / 2;
            // For example, top 40 and height 21 give y 50, because the half pixel is dropped.
            center.y = view.getTop() + view.getHeight() / 2;
        }
        else {
            // center within the window
            final int[] coords = new int[2];
            view.getLocationInWindow(coords);
            center.x = coords[0] + view.getWidth() / 2;
            center.y = coords[1] + view.getHeight() / 2;
        }
        return center;
    }
}
