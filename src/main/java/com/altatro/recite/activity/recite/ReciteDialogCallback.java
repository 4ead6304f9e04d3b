/*
 * Maps the three dialog actions. Confirm saves the answer, turns on today mode and loads the next
 * card. Cancel closes without saving. Extra saves and then closes.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.activity.fragment.ReciteActionListener;
import com.altatro.recite.support.ReviewManager;

/**
 * 背词对话框回调。
 */
final class ReciteDialogCallback implements ReciteActionListener {

	/** 宿主 Activity */
	private final ReciteActivity activity;

	ReciteDialogCallback(ReciteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.saveAnswer();
		ReviewManager.getInstance().setTodayMode(true);
		activity.loadNextCard();
	}

	@Override
	public final void onCancel() {
		activity.finish();
	}

	@Override
	public final void onExtra() {
		activity.saveAnswer();
		activity.finish();
	}

}
