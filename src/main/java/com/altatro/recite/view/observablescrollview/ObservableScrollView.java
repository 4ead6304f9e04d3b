package com.altatro.recite.view.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position, the start of a touch and, when the touch ends, the
 * direction the content was moved in, to a ScrollListener.
 */
public class ObservableScrollView extends ScrollView {
    private ScrollListener scrollListener;
    private int touchStartY;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(t);
        }
    }

    /**
     * Sees every event of a touch, also those that a child handles.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (scrollListener != null) {
            switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = getScrollY();
                scrollListener.onScrollStart();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int y = getScrollY();
                scrollListener.onScrollDirectionChanged(y > touchStartY ? ScrollDirection.UP
                        : (y < touchStartY ? ScrollDirection.DOWN : ScrollDirection.STOP));
                break;
            default:
                break;
            }
        }
        return handled;
    }
}
