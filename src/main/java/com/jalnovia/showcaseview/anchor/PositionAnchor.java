/*
 * Resolves one of the four action bar positions to a point. Each locate call rebuilds the c
 * locator and a_2 helper from the activity, picks the view for the position, and lets ViewAnchor
 * compute that view's window center.
 */
package com.jalnovia.showcaseview.anchor;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewParent;

import com.jalnovia.showcaseview.a.a_2;
import com.jalnovia.showcaseview.a.a.c;

/**
 * Anchors a point to an action bar item.
 */
public final class PositionAnchor implements Anchor {
    private final AnchorPosition position;
    private final Activity activity;
    a_2 helper;

    c locator;

    private PositionAnchor(final Activity activity, final AnchorPosition position) {
        this.activity = activity;
        this.position = position;
    }

    private void refresh()
    {
        locator = c.a(activity);
        final ViewParent decorView = locator.c();
        helper = new a_2(decorView);
    }

    @Override
    public Point locate() {
        locator = c.a(activity);

        final ViewParent decorView = locator.c();
        helper = new a_2(decorView);

        Anchor anchor = null;
        // Every AnchorPosition value has a case, so anchor is assigned before locate runs on it;
        // only HOME takes its view from locator rather than helper.
        switch (position) {
            case SPINNER:
                anchor = new ViewAnchor(helper.a());
                break;
            case HOME:
                anchor = new ViewAnchor(locator.a());
                break;
            case OVERFLOW:
                anchor = new ViewAnchor(helper.c());
                break;
            case TITLE:
                anchor = new ViewAnchor(helper.b());
                break;
        }
        return anchor.locate();
    }
}
