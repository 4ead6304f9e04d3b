/*
 * Marks the activity's current question card as known through ReviewManager in getResult. In
 * onResult it posts CardCacheTaskPostRunnable to the UI thread, and that runnable loads the next
 * card.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.threading.ResultCallback;

/**
 * 卡片后台处理任务：在工作线程标记当前卡，完成后回主线程载入下一张卡。
 */
final class CardCacheTask implements ResultCallback{

	/** 宿主 Activity */
	final ReciteActivity activity;

	CardCacheTask(ReciteActivity activity) {
		this.activity = activity;
	}


	@Override
	public final Object getResult() {
		// A null current card skips the marking, but onResult still runs and the next card still
		// loads.
		if (activity.currentCard != null) {
			ReviewManager.getInstance().markCardKnown(
					activity.currentCard.getQuestionCard());
		}
		return null;
	}

	@Override
	public final void onResult(Object result) {
		activity.getActivity().runOnUiThread(new CardCacheTaskPostRunnable(this));
	}

}
