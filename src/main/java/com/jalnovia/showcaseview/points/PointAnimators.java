package com.jalnovia.showcaseview.points;

import android.graphics.Point;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.jalnovia.showcaseview.ShowcaseView;

/**
 * Class for moving a ShowcaseView from one position to another along a given path.
 */
public final class PointAnimators {


    /**
     * Animate the coordinates of an object over time.
     * <p/>The properties of the given animation must be of type int
     * @param target Object to animate (does not have to be a View)
     * @param firstAnimation the name of the first animation to target (usually x)
     * @param secondAnimation the name of the second animation to target (usually y)
     * @param points points describing the path that this animation will have
     * @return a combinatorial animation to animate 2 coordinates
     */
    private static com.nineoldandroids.animation.Animator animateCoordinates(final Object target,
                                               final String firstAnimation,
                                               final String secondAnimation,
                                               final Point... points) {
        // A null element in points throws NullPointerException in the loop below.
        final AnimatorSet animation = new AnimatorSet();
        // The points are split into parallel arrays. For example, (1,2),(3,4) give first {1,3} and
        // second {2,4}.
        final int[] first = new int[points.length], second = new int[points.length];
        for (int i = 0; i < points.length; i++) {
            first[i] = points[i].x;
            second[i] = points[i].y;
        }
        // Both animators get arrays of the same length, one value per point in path order.
        animation.playTogether(ObjectAnimator.ofInt(target, firstAnimation, first), ObjectAnimator.ofInt(target, secondAnimation, second));
        return animation;
    }


    /**
     * Move a ShowcaseView around between various points over a period of time.
     * @param showcase ShowcaseView to move
     * @param points points describing the path that this animation will have
     * @return a combinatorial animation to animate a ShowcaseView
     */
    private static com.nineoldandroids.animation.Animator animateShowcase(final ShowcaseView showcase, final Point... points) {
        // This is the same as animateCoordinates, with the showcase's "showcaseX" and "showcaseY"
        // properties fixed.
        final AnimatorSet animation = new AnimatorSet();
        final int[] x = new int[points.length], y = new int[points.length];
        for (int i = 0; i < points.length; i++) {
            x[i] = points[i].x;
            y[i] = points[i].y;
        }
        // These names are plain strings, so the compiler will not catch a mismatch with
        // ShowcaseView's members.
        animation.playTogether(ObjectAnimator.ofInt(showcase, "showcaseX", x), ObjectAnimator.ofInt(showcase, "showcaseY", y));
        return animation;
    }
}
