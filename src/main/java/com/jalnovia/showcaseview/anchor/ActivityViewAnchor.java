/*
 * Finds the window center of a view looked up by id in an activity. Each locate call rebuilds an
 * a_2 helper from the ViewParent that c.a(activity).c() returns, then hands helper.a(viewId) to
 * ViewAnchor.
 */
package com.jalnovia.showcaseview.anchor;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewParent;

import com.jalnovia.showcaseview.a.a_2;
import com.jalnovia.showcaseview.a.a.c;

/**
 * Anchors a point to the view with the given id within the activity's window.
 */
public final class ActivityViewAnchor implements Anchor {
    private final int viewId;
    private final Activity activity;
    a_2 helper;

    private ActivityViewAnchor(final Activity activity, final int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public Point locate() {
        final ViewParent decorView = c.a(activity).c();
        helper = new a_2(decorView);
        return new ViewAnchor(helper.a(viewId)).locate();
    }

    /**
     * Builds the same helper as locate, without computing a point.
     */
    private void refresh()
    {
        final ViewParent decorView = c.a(activity).c();
        helper = new a_2(decorView);
    }
}
