/*
 * Rebuilds the answer grid for the current card. Mode 0 uses one column with no spacing, shows the
 * top line and accepts taps at once. Any other mode uses two columns with 8dp spacing and starts
 * the grid nearly transparent, with a progress view and taps off. It also resets ImageUrlTracker
 * to the card's candidate count, with the activity's card observer as its only observer. The
 * indicator gets one page per getLiju entry, and a new ReciteGridAdapter replaces the old one.
 */
package com.altatro.recite.activity.recite;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.altatro.recite.IdResources;
import com.altatro.recite.observer.ImageUrlTracker;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.util.NavigationUtils;

/**
 * 题目网格刷新执行体：填充选项列表并刷新适配器。
 */
final class TopicGridRefreshRunnable implements Runnable {

    /** 宿主 Activity */
    private final ReciteActivity activity;

    TopicGridRefreshRunnable(ReciteActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void run() {

        try {
            // Any reciteMode other than 0 uses the two-column layout.
            final int numColumns = activity.reciteMode == 0 ? 1 : 2;
            if (activity.reciteMode == 0) {
                activity.answerGrid.setVerticalSpacing(0);
                activity.findViewById(IdResources.grid_top_line).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(IdResources.grid_top_line).setVisibility(View.GONE);
                activity.answerGrid.setVerticalSpacing(NavigationUtils.dpToPx(activity.getActivity(), 8.0));
            }
            if (CollectionUtils.isNotEmpty(activity.currentCard.getQuestionCard().getLiju())) {
                // A null or empty getLiju list gives the indicator zero pages.
                activity.indicator.setPageCount(activity.currentCard.getQuestionCard().getLiju().size());
            } else {
                activity.indicator.setPageCount(0);
            }

            if (activity.reciteMode != 0) {

                activity.answerGrid.setOnItemClickListener(null);
                if (NavigationUtils.isAtLeastApi11()) {
                    // setAlpha exists only from API 11, so older devices skip the fade.
                    activity.answerGrid.setAlpha(0.05f);
                }
                activity.gridProgressLayout.setVisibility(View.VISIBLE);

                // 重置计数并重新注册卡片观察者
                ImageUrlTracker.getInstance().reset(activity.currentCard.getIdCandidates().size());
                // Observers are removed before adding, so the card observer is registered once
                // even though this runs for every card.
                ImageUrlTracker.getInstance().deleteObservers();
                ImageUrlTracker.getInstance().addObserver(activity.cardObserver);

            } else {
                activity.answerGrid.setOnItemClickListener(activity);
                if (NavigationUtils.isAtLeastApi11()) {
                    activity.answerGrid.setAlpha(1.0f);
                }

                activity.gridProgressLayout.setVisibility(View.GONE);
            }

            activity.scrollView.invalidate();
            activity.scrollView.requestLayout();

            activity.answerGrid.invalidate();
            activity.answerGrid.requestLayout();
            activity.indicator.setSelectedIndex(0);
            activity.answerGrid.setNumColumns(numColumns);
            activity.answerGrid.setAdapter(null);

            ReciteGridAdapter adapter = new ReciteGridAdapter(activity, activity.getActivity());

            activity.answerGrid.setAdapter(adapter);
            activity.answerGrid.refreshLayout();

            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any failure, such as a null current card, is logged and can leave the grid partly
            // updated.
            e.printStackTrace();
        }
    }
}
