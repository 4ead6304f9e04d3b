// Stand-in for the pull-to-refresh library's base: a vertical LinearLayout around the refreshable view; pulling past its top or bottom edge asks the listener for more.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Called when a pull past the top (down) or past the bottom (up) is released far enough. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final FrameLayout header, footer;
    private final int touchSlop, threshold;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private int pulling; // 1 down from the top, -1 up from the bottom, 0 none
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (56 * context.getResources().getDisplayMetrics().density);
        header = indicator(context);
        footer = indicator(context);
        refreshableView = createRefreshableView(context, attrs);
        // The refreshable view gets the layout's attributes, but not the id, which stays with this wrapper.
        refreshableView.setId(View.NO_ID);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        onRefreshComplete();
    }

    private static FrameLayout indicator(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first row at the very top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its last row at the very bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** Ends the running refresh and hides its indicator. */
    public final void onRefreshComplete() {
        refreshing = false;
        setIndicatorHeight(header, 0);
        setIndicatorHeight(footer, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener == null || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && isReadyForPullStart()) {
                pulling = 1;
            } else if (dy < -touchSlop && isReadyForPullEnd()) {
                pulling = -1;
            }
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            onInterceptTouchEvent(ev);
            return true;
        case MotionEvent.ACTION_MOVE:
            onInterceptTouchEvent(ev);
            if (pulling != 0) {
                // The indicator grows by half the finger's travel.
                setIndicatorHeight(pulling > 0 ? header : footer, (int) Math.max(0, (ev.getY() - downY) * pulling / 2));
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (pulling != 0) {
                FrameLayout indicator = pulling > 0 ? header : footer;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && indicator.getLayoutParams().height >= threshold) {
                    refreshing = true;
                    setIndicatorHeight(indicator, threshold);
                    if (pulling > 0) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                } else {
                    setIndicatorHeight(indicator, 0);
                }
                pulling = 0;
            }
            return true;
        }
        return false;
    }

    private void setIndicatorHeight(View indicator, int height) {
        indicator.getLayoutParams().height = height;
        indicator.setVisibility(height > 0 ? VISIBLE : GONE);
        indicator.requestLayout();
    }
}
