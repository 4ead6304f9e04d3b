/*
 * Click handler that finishes the Activity it was built with, so any click closes that screen.
 */
package com.altatro.recite.activity.recite;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
	final Activity activity;

	public BackClickListener(Activity cea) {
		activity = cea;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
