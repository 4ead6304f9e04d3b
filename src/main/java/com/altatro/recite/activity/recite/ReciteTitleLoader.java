/*
 * Loads the current review and prepares the screen for it. Unless the activity is finishing, it
 * resets the page, stores the review and derives pendingReset and the auto-advance timing from it.
 * It then sends uiHandler message 1; for a non-null review, it also sets reciteMode, sends message
 * 2 and builds the title, which it posts through ReciteTitleUpdater.
 */
package com.altatro.recite.activity.recite;

import android.os.Message;
import android.text.TextUtils;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.CardReview;
import com.altatro.recite.util.AppSettings;

final class ReciteTitleLoader implements Runnable {
	final ReciteActivity activity;

	ReciteTitleLoader(ReciteActivity ra) {
		activity = ra;

	}

	@Override
	public void run() {
		CardReview current = ReviewManager.getInstance().getCurrentReview();
		if (!activity.isFinishing()) {
			activity.resetPage();
			activity.currentCard = current;
			activity.autoNextDelay = 0;
			activity.startTime = 0;
			if (activity.currentCard != null) {
				activity.pendingReset = activity.currentCard.getQuestionCard().isNew();
				// A new card gets an autoNextDelay of 1500 ms, and any other card gets 0. Review
				// type 0 sets startTime to -1, which ReciteStateListener treats as no delay.
				activity.autoNextDelay = activity.pendingReset ? 1500 : 0;
				activity.startTime = activity.currentCard.getReviewType() == 0 ? -1 : System.currentTimeMillis();
			}
		} else {
			return;
		}
		Message msg4 = activity.uiHandler.obtainMessage();
		msg4.what = 1;
		activity.uiHandler.sendMessage(msg4);
		if (activity.currentCard != null) {
			activity.reciteMode = activity.currentCard.getReviewType();
			Message msg5 = activity.uiHandler.obtainMessage();
			msg5.what = 2;
			activity.uiHandler.sendMessage(msg5);
			if (!activity.isFinishing()) {
				String currentBookUnitCode = AppSettings.getInstance().getLastLearnBookUnit();
				// The unit code's part after the first underscore is a zero-based index, so "x_2"
				// shows unit 3, and an empty code shows unit 1.
				String unit = TextUtils.isEmpty(currentBookUnitCode) ? "1" : ""
						+ (Integer.parseInt(currentBookUnitCode.split("_")[1]) + 1);
				String bookNamePart = String.format(activity.getString(ResourceIds.recite_title_unit_format), unit);
				int currentNewCount = ReviewManager.getInstance().getCurrentCardCount();
				String reviewPart;
				// While new cards remain, the title shows the unit and the new count; otherwise it
				// shows only the count of due cards.
				if (currentNewCount > 0) {
					reviewPart = bookNamePart + " "
							+ String.format(activity.getString(ResourceIds.recite_title_new_format), currentNewCount);
				} else {
					int currentDue = ReviewManager.getInstance().countDueCards();
					reviewPart = String.format(activity.getString(ResourceIds.recite_title_review_format), currentDue);
				}
				if (activity.getActivity() != null) {
					activity.getActivity().runOnUiThread(new ReciteTitleUpdater(this, reviewPart));
				}
			}
		}

	}
}
