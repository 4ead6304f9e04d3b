// Stand-in for the showcase library's missing core (third party, not served as a jar): its options.
package com.jalnovia.showcaseview;

/**
 * Options of a showcase.
 */
public class k {
    /**
     * How a target's centre is measured (ViewCenters): 1 relative to the target's parent, any
     * other value in window coordinates.
     */
    public int f = 0;
}
