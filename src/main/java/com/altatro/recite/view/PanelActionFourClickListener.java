/*
 * Click listener for a popup panel button that forwards the click to the assistive view's callback
 * as its fourth action.
 */
package com.altatro.recite.view;

import android.view.View;
import android.widget.RelativeLayout;

final class PanelActionFourClickListener implements View.OnClickListener {
    final AssistiveTouchView touchView;
    final RelativeLayout firstLayout;
    final RelativeLayout secondLayout;
    
    PanelActionFourClickListener(final AssistiveTouchView touchView, final RelativeLayout firstLayout, final RelativeLayout secondLayout) {
        super();
        this.touchView = touchView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
    
    @Override
    public final void onClick(final View view) {
        // callback is read without a null check, so it must be set before the panel can be
        // clicked.
        this.touchView.callback.onFourthAction();
    }
}
