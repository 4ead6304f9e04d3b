/*
 * When a pager page is selected, it finishes the current card with the stored lastClickedIndex,
 * moves the indicator to that page and reports the position to the activity.
 */
package com.altatro.recite.activity.recite;

import android.support.v4.view.ViewPager;

/**
 * 卡片翻页监听：翻页时结束当前卡并刷新指示器。
 */
final class ReciteCardPageListener extends ViewPager.SimpleOnPageChangeListener {

	/** 宿主 Activity */
	private final ReciteActivity activity;

	ReciteCardPageListener(ReciteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		activity.finishCurrentCard(activity.lastClickedIndex);
		activity.indicator.setSelectedIndex(position);
		activity.onScrollChanged(position);
	}
}
