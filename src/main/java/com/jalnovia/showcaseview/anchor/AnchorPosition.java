package com.jalnovia.showcaseview.anchor;

/**
 * Items of the action bar that a point can be anchored to.
 */
public enum AnchorPosition {
    /**
     * Each constant needs a matching case in PositionAnchor.locate.
     */
    SPINNER,

    HOME,

    TITLE,

    OVERFLOW
}
