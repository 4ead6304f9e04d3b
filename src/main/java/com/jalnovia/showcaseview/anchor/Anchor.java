/*
 * Contract for anything that reports a target point on screen.
 */
package com.jalnovia.showcaseview.anchor;

import android.graphics.Point;

public interface Anchor {
    Point locate();
}
