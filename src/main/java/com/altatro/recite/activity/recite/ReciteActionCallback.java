package com.altatro.recite.activity.recite;

import com.altatro.recite.util.ConfirmListener;

/**
 * 确认回调：确认后显示加载状态。
 */
final class ReciteActionCallback implements ConfirmListener {

	/** 宿主 Activity */
	private final ReciteActivity activity;

	ReciteActionCallback(ReciteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.showLoading();
	}

	/**
	 * Cancel leaves everything as is; only a confirm shows loading.
	 */
	@Override
	public final void onCancel() {
	}
}
