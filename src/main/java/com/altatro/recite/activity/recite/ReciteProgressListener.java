/*
 * Relays countdown events to the UI thread. Each tick posts a ProgressUpdateRunnable with its
 * progress, and the finish posts a ProgressHideRunnable, logging any error from posting.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.CountdownListener;

/**
 * 背词计时器监听：在主线程刷新进度条，计时结束后回主线程处理。
 */
final class ReciteProgressListener implements CountdownListener {

	/** 宿主 Activity */
	final ReciteActivity activity;

	ReciteProgressListener(ReciteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTick(int progress) {
		activity.getActivity().runOnUiThread(new ProgressUpdateRunnable(this, progress));
	}

	@Override
	public final void onFinish() {
		try {
			activity.getActivity().runOnUiThread(new ProgressHideRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
