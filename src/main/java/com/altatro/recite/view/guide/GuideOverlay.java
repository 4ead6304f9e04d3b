package com.altatro.recite.view.guide;

import android.app.Activity;
import android.view.View;

import com.altatro.recite.IdResources;
import com.altatro.recite.R;
import com.altatro.recite.ResourceIds;
import com.jalnovia.showcaseview.ShowcaseView;
import com.jalnovia.showcaseview.anchor.ViewAnchor;
import com.jalnovia.showcaseview.r;

/**
 * 首次使用引导：dims the activity, leaves one of its views lit with a text beside it, and goes
 * away on a tap elsewhere, telling the listener. The callers record that a guide was shown.
 */
public final class GuideOverlay {
    /**
     * Per guide index: the view to light, the title (0 for none) and the text.
     */
    private static final int[][] GUIDES = {
            // 0 主界面：选择词书
            {IdResources.main_book_info_layout, ResourceIds.showcase_main_setBook_title, ResourceIds.showcase_main_setBook_message},
            // 1 背诵：左右滑动例句
            {IdResources.review_pager, 0, R.string.showcase_recite_swipe_message},
            // 2 背诵：底部操作栏
            {IdResources.recite_layout_bottom, 0, R.string.showcase_recite_bottom_message},
            // 3 词书详情：切换词书
            {IdResources.book_detail_right_rootview, 0, ResourceIds.book_select_tips},
    };

    private final Activity activity;
    private ShowcaseView showcaseView;

    public GuideOverlay(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows guide index; listener (may be null) is told when a tap closes it.
     */
    public final void show(int index, r listener) {
        dismiss();
        int[] guide = GUIDES[index];
        showcaseView = new ShowcaseView(activity);
        View target = activity.findViewById(guide[0]);
        if (target != null) {
            showcaseView.setTarget(new ViewAnchor(target));
        }
        showcaseView.setText(guide[1] == 0 ? null : activity.getString(guide[1]), activity.getString(guide[2]));
        showcaseView.setOnShowcaseEventListener(listener);
        showcaseView.show(activity);
    }

    /**
     * Removes the guide without telling the listener.
     */
    public final void dismiss() {
        if (showcaseView != null) {
            showcaseView.hide();
            showcaseView = null;
        }
    }
}
