// Stand-in for the showcase library's missing core (third party, not served as a jar): finds action bar parts below a root view.
package com.jalnovia.showcaseview.a;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Finds the parts of an action bar below a root view (usually the decor view).
 */
public class a_2 {
    private final View root;

    public a_2(ViewParent root) {
        this.root = (View) root;
    }

    /**
     * The navigation spinner, or null.
     */
    public View a() {
        return findByClassName(root, "Spinner");
    }

    /**
     * The title: ActionBarSherlock's, else the platform's, or null.
     */
    public View b() {
        View title = root.findViewById(com.actionbarsherlock.R.id.abs__action_bar_title);
        return title != null ? title
                : root.findViewById(Resources.getSystem().getIdentifier("action_bar_title", "id", "android"));
    }

    /**
     * The overflow menu button, or null.
     */
    public View c() {
        return findByClassName(root, "OverflowMenuButton");
    }

    /**
     * The view (an action item) with this id, or null.
     */
    public View a(int id) {
        return root.findViewById(id);
    }

    private static View findByClassName(View view, String name) {
        if (view.getClass().getName().contains(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByClassName(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
