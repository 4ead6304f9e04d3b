/*
 * Its callback finishes the current card with the guide step that CardDisplayRunnable stored in
 * lastClickedIndex when it showed the GuideOverlay.
 */
package com.altatro.recite.activity.recite;

import com.jalnovia.showcaseview.r;

/**
 * 引导蒙层消失后的回调。
 */
final class GuideDismissListener implements r {

    /** 卡片内容填充执行体 */
    private final CardDisplayRunnable parent;

    GuideDismissListener(CardDisplayRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void a() {
        parent.activity.finishCurrentCard(parent.activity.lastClickedIndex);
    }

}
