package com.jalnovia.showcaseview;

/**
 * Told when a ShowcaseView has gone away after a tap.
 */
public interface r {
    void a();
}
