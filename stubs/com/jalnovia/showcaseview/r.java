// Stand-in for the showcase library's missing core (third party, not served as a jar): its dismissal listener.
package com.jalnovia.showcaseview;

/**
 * Told when a ShowcaseView has gone away after a tap.
 */
public interface r {
    void a();
}
