/*
 * Resizes the recite screen after loading by splitting the height below the top layout between the
 * info area and the answer area. The usable height is the screen height minus the status bar,
 * title bar and top layout. The info area takes two fifths of it plus 25dp, and the answer area
 * takes the rest. The timer bar is placed at the answer area's bottom and the bottom panel 5px
 * below it. setupContent runs afterwards whether or not anything was resized.
 */
package com.altatro.recite.activity.recite;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.altatro.recite.IdResources;
import com.altatro.recite.util.NavigationUtils;

/**
 * ReciteActivity 数据载入完成后布局高度修正执行体。
 */
final class LayoutAdjustRunnable implements Runnable {

    /** 载入结果执行体 */
    private final LoadResultRunnable parent;

    private final Rect rect;

    private final Window window;

    LayoutAdjustRunnable(LoadResultRunnable parent, Rect rect, Window window) {
        this.parent = parent;
        this.rect = rect;
        this.window = window;
    }

    @Override
    public final void run() {
        int statusBarHeight = rect.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

        // The title bar height is the gap between the content view's top and the top of the
        // visible frame that LoadResultRunnable measured.
        int titleBarHeight = contentViewTop - statusBarHeight;

        // For example, a 2000px screen with a 60px status bar, no title bar and a 940px top layout
        // leaves dvc = 1000.
        int dvc = NavigationUtils.getScreenHeight(parent.parent.activity.getActivity()) - statusBarHeight
                - titleBarHeight - parent.parent.activity.findViewById(IdResources.review_top_layout).getHeight();

        // With no room left the sizes stay as laid out, but setupContent still runs.
        if (dvc > 0) {
            View d = parent.parent.activity.findViewById(IdResources.recite_layout_info);
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) d.getLayoutParams();
            // 2/5
            double h2f = dvc * 1.0 * 2 / 5;
            int h3f = NavigationUtils.dpToPx(parent.parent.activity.getApplicationContext(), 25.0);
            // The fraction is truncated before the 25dp is added. With dvc 1000 and 25dp equal to
            // 75px, the info area gets 400 + 75 = 475px and the answers get 525px.
            int h2i = Double.valueOf(h2f).intValue() + h3f;
            layout.height = h2i;
            d.setLayoutParams(layout);
            d.requestLayout();
            d.invalidate();

            View answers = parent.parent.activity.findViewById(IdResources.recite_layout_topics);
            RelativeLayout.LayoutParams aLayout = (RelativeLayout.LayoutParams) answers.getLayoutParams();
            int ah = dvc - h2i;
            aLayout.height = ah;
            answers.setLayoutParams(aLayout);
            answers.requestLayout();
            answers.invalidate();
            // The answer area's height is stored on the activity as availableHeight.
            parent.parent.activity.availableHeight = ah;

            View timerL = parent.parent.activity.findViewById(IdResources.timer_progress);
            ViewGroup.MarginLayoutParams timerLP = (ViewGroup.MarginLayoutParams) timerL.getLayoutParams();
            // Subtracting the timer's height places it against the bottom of the answer area. A
            // timer not yet measured has height 0 and sits at ah.
            timerLP.topMargin = ah - timerL.getHeight();

            timerL.setLayoutParams(timerLP);
            timerL.requestLayout();
            timerL.invalidate();

            parent.parent.activity.bottomPanel = parent.parent.activity
                    .findViewById(IdResources.recite_layout_bottom);
            ViewGroup.MarginLayoutParams bpLp = (ViewGroup.MarginLayoutParams) parent.parent.activity.bottomPanel.getLayoutParams();
            // The gap is 5 raw pixels, not dp, so it looks smaller on dense screens.
            bpLp.topMargin = timerLP.topMargin + timerL.getHeight() + 5;
            parent.parent.activity.bottomPanel.setLayoutParams(bpLp);
            parent.parent.activity.bottomPanel.requestLayout();
            parent.parent.activity.bottomPanel.invalidate();
            parent.parent.activity.bottomPanel.setVisibility(View.INVISIBLE);

        }
        // setupContent runs even when dvc is not positive and no size was changed.
        parent.parent.activity.setupContent();
    }

}
