/*
 * Loads the current unit. onPrepare posts ShowLoadingRunnable to the UI thread. getResult opens
 * the last learned book and unit through ReviewManager and passes whether this is a review
 * session. onResult hands the result to LoadResultRunnable on the UI thread.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.threading.PreExecuteCallback;
import com.altatro.recite.util.AppSettings;

/**
 * 背词异步载入任务：显示加载提示，在工作线程打开当前单元。
 *
 */
final class UnitLoadTask implements PreExecuteCallback {

	/** 宿主 Activity */
	final ReciteActivity activity;

	UnitLoadTask(ReciteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepare() {
		activity.getActivity().runOnUiThread(new ShowLoadingRunnable(this));
	}

	@Override
	public final Object getResult() {
		return ReviewManager.openUnit(AppSettings.getInstance().getLastLearnBookId(),
				AppSettings.getInstance().getLastLearnBookUnit(), activity.isFromReview);
	}

	@Override
	public final void onResult(Object result) {
		activity.runOnUiThread(new LoadResultRunnable(this, result));
	}
	
}
