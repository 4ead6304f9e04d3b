/*
 * Gives subclasses two optional slots, a title TextView and a container ViewGroup, which they
 * register after finding them in their own layouts. setTitle, showLayout and hideContainer skip
 * any slot that was never set, so a subclass may register only one. showLayout needs the fragment
 * attached to an activity, because it takes the inflater from it.
 */
package com.altatro.recite.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

public class BaseFragment extends SherlockFragment {
    private TextView titleView;
    private ViewGroup container;

    public final void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public final void setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    public final void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Inflating with a null parent means layout params on the layout's root are ignored.
     * removeAllViews keeps at most one such layout in the container. The listener is attached even
     * when no container is registered.
     */
    public final void showLayout(int layoutId, View.OnClickListener listener) {
        LayoutInflater inflater = getSherlockActivity().getLayoutInflater();
        View layout = inflater.inflate(layoutId, null);
        if (layout != null) {
            if (container != null) {
                container.removeAllViews();
                container.addView(layout);
                container.setVisibility(View.VISIBLE);
            }
            if (listener != null) layout.setOnClickListener(listener);
        }
    }

    public final void hideContainer() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
