// Stand-in for the pull-to-refresh library's grid: a GridView inside PullToRefreshBase.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        GridView grid = getRefreshableView();
        View first = grid.getChildAt(0);
        return first == null || (grid.getFirstVisiblePosition() == 0 && first.getTop() >= grid.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        GridView grid = getRefreshableView();
        View last = grid.getChildAt(grid.getChildCount() - 1);
        return last == null || (grid.getLastVisiblePosition() == grid.getCount() - 1
                && last.getBottom() <= grid.getHeight() - grid.getPaddingBottom());
    }
}
