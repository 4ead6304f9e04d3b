/*
 * Sets the given title as the activity's top center text, skipping it once the activity is
 * finishing and printing any exception.
 */
package com.altatro.recite.activity.recite;

final class ReciteTitleUpdater implements Runnable {
	final ReciteTitleLoader task;
	final String title;

	ReciteTitleUpdater(ReciteTitleLoader rtl, String reviewPart) {
		task = rtl;
		title = reviewPart;
	}

	@Override
	public void run() {
		try {
			if (!task.activity.isFinishing()) {
				task.activity.setTopCenterText(title);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
