/*
 * Close callback that calls setContentShown(true) on the explanation activity's progressView when
 * it is notified of a close.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.activity.CloseListener;

final class CardExplainCloseListener implements CloseListener {
	final CardExplainActivity activity;

	CardExplainCloseListener(CardExplainActivity cea) {
		activity = cea;
	}

	@Override
	public void onClose() {
		activity.progressView.setContentShown(true);
	}

}
