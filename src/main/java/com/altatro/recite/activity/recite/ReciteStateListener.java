/*
 * Reacts to review state changes, and any change first removes all ImageUrlTracker observers. A
 * re-recite resets the current question on the UI thread. An import-next cancels the timer, blocks
 * answer clicks and schedules ReciteListEnabler.
 */
package com.altatro.recite.activity.recite;

import android.os.Handler;

import com.altatro.recite.ReciteApplication;
import com.altatro.recite.observer.ImageUrlTracker;
import com.altatro.recite.observer.StateObserver;

final class ReciteStateListener extends StateObserver {

	final ReciteActivity activity;

	ReciteStateListener(ReciteActivity ra) {
		activity = ra;
	}

	@Override
	public void onStateChanged(boolean import_next, boolean re_recite) {
		try {
			if (re_recite || import_next) {
				ImageUrlTracker.getInstance().deleteObservers();
			}
			if (re_recite) {
				activity.runOnUiThread(new ReciteAdapterReset(this));
			} else if (import_next && !activity.isFinishing()) {
				ReciteApplication.cancelTimer(false);
				activity.answerGrid.setOnItemClickListener(null);
				// The delay is whatever remains of autoNextDelay since startTime: with a 1500 ms
				// delay and 600 ms elapsed, it waits 900 ms; a startTime of -1 or a zero delay
				// runs at once.
				new Handler().postDelayed(new ReciteListEnabler(this), Math.max(
						0,
						activity.startTime == -1 || activity.autoNextDelay == 0 ? 0 : Math.max(0, activity.autoNextDelay
								- (System.currentTimeMillis() - activity.startTime))));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
