// Stand-in for the showcase library's missing core (third party, not served as a jar): finds an activity's decor and home views.
package com.jalnovia.showcaseview.a.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

/**
 * Finds the window parts of an activity that the anchors search in.
 */
public class c {
    private final Activity activity;

    private c(Activity activity) {
        this.activity = activity;
    }

    public static c a(Activity activity) {
        return new c(activity);
    }

    /**
     * The action bar's home view: ActionBarSherlock's, else the platform's.
     */
    public View a() {
        View home = activity.findViewById(com.actionbarsherlock.R.id.abs__home);
        return home != null ? home : activity.findViewById(android.R.id.home);
    }

    /**
     * The decor view of the activity's window.
     */
    public ViewParent c() {
        return (ViewParent) activity.getWindow().getDecorView();
    }
}
