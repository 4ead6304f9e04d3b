/*
 * Returns a fixed point: the int constructor wraps its coordinates in a new Point, while the other
 * keeps the caller's Point instance as given.
 */
package com.jalnovia.showcaseview.anchor;

import android.graphics.Point;

/**
 * Anchors a target to a particular point.
 */
public final class PointAnchor implements Anchor {
    private final Point point;

    private PointAnchor(final Point point) {
        this.point = point;
    }

    private PointAnchor(final int x, final int y) {
        this.point = new Point(x, y);
    }

    @Override
    public Point locate() {
        return point;
    }
}
