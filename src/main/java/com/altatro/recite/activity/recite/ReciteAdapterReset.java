/*
 * Restarts the current question on the UI thread. It clears the answer grid adapter, builds a new
 * text review for the same question card and copies its review type into reciteMode. It then sends
 * message 2 to uiHandler and restarts the timer, printing any exception.
 */
package com.altatro.recite.activity.recite;

import android.os.Message;

import com.altatro.recite.support.ReviewManager;

final class ReciteAdapterReset implements Runnable {
	final ReciteStateListener outer;

	ReciteAdapterReset(ReciteStateListener rsl) {
		outer = rsl;
	}

	@Override
	public void run() {
		try {
			outer.activity.answerGrid.setAdapter(null);
			outer.activity.currentCard = ReviewManager.getInstance().buildTextReview(
					outer.activity.currentCard.getQuestionCard());
			outer.activity.reciteMode = outer.activity.currentCard.getReviewType();
			Message msg5 = outer.activity.uiHandler.obtainMessage();
			msg5.what = 2;
			outer.activity.uiHandler.sendMessage(msg5);
			outer.activity.startTimer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
