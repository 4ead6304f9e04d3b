/*
 * Shows the loading overlay only while a card is still loading and the activity is not finishing,
 * so running it after loading has ended changes nothing.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

/**
 * 题卡载入中显示加载蒙层的执行体：仍在载入且界面未关闭时才显示。
 */
final class ShowLoadingViewRunnable implements Runnable {

	/** 宿主 Activity */
	private final ReciteActivity activity;

	ShowLoadingViewRunnable(ReciteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.isLoadingCard && !activity.isFinishing()) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
		}
	}

}
