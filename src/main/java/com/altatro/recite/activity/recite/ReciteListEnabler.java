/*
 * Re-enables answering after a delay, unless the activity is finishing or transitioning. It
 * restarts the timer, reattaches the activity as the grid's item click listener, restores full
 * opacity and hides the grid progress layout.
 */
package com.altatro.recite.activity.recite;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.altatro.recite.util.NavigationUtils;

final class ReciteListEnabler implements Runnable {
	final ReciteStateListener outer;

	ReciteListEnabler(ReciteStateListener rsl) {
		outer = rsl;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void run() {

		if (!outer.activity.isFinishing() && !outer.activity.isTransitioning) {
			outer.activity.startTimer();
			outer.activity.answerGrid.setOnItemClickListener(outer.activity);
			// setAlpha exists only from API 11, so older devices skip it.
			if (NavigationUtils.isAtLeastApi11()) {
				outer.activity.answerGrid.setAlpha(1.0f);
			}
			outer.activity.gridProgressLayout.setVisibility(View.GONE);
			outer.activity.answerGrid.invalidate();
			outer.activity.answerGrid.requestLayout();
			outer.activity.scrollView.invalidate();
			outer.activity.scrollView.requestLayout();
		}
	}

}
