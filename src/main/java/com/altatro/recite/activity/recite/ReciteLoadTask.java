package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.util.SpeechPlayer;
import com.altatro.recite.threading.ResultCallback;

/**
 * Records the answer for the current card and then resumes the recite screen.
 */
final class ReciteLoadTask implements ResultCallback {
	final ReciteActivity activity;
	final boolean flag;

	ReciteLoadTask(ReciteActivity ra, boolean cycle) {
		this.activity = ra;
		this.flag = cycle;
	}

	@Override
	public Object getResult() {
		// Answers are not recorded when the screen was opened from review.
		if (!this.activity.isFromReview) {
			// An answer counts as right only if it was marked right and was the first answer
			// chosen for the card.
			ReviewManager.getInstance().answerCard(this.activity.currentCard.getQuestionCard(),
					this.activity.isAnswerRight && activity.answerCount <= 1, activity.pendingReset);
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void onResult(Object result) {
		// A finishing activity gets no resume.
		if (this.activity.getActivity().isFinishing()) {
			return;
		}
		// Speech is stopped before the next card is shown.
		SpeechPlayer.getInstance(activity).stop();
		activity.runOnUiThread(new ReciteResumeRunnable(this));
	}
}
