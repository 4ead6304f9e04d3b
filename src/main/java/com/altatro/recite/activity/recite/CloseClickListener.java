/*
 * Click handler that finishes the card explanation activity, closing it on any click.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final CardExplainActivity activity;

	CloseClickListener(CardExplainActivity cea) {
		activity = cea;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
