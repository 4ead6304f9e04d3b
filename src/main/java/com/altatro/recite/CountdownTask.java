/*
 * On each timer run, unless ReciteApplication.scheduling is set, decrements the shared taskDelay
 * and passes it to onTick. At zero it cancels the timer, then calls onFinish.
 */
package com.altatro.recite;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

	final CountdownListener listener;

	CountdownTask(CountdownListener l) {
		this.listener = l;
	}

	@Override
	public final void run() {
		if (!ReciteApplication.scheduling) {
			ReciteApplication.taskDelay--;
			listener.onTick(ReciteApplication.taskDelay);
			if (ReciteApplication.taskDelay == 0) {
				ReciteApplication.cancelTimer(false);
				listener.onFinish();
			}
		}
	}

}
