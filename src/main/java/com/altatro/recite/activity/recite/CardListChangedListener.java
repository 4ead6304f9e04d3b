/*
 * When the card list adapter reports a change, registers the list activity with ReciteApplication
 * as the current CardSource; the cast fails at run time unless the activity implements CardSource.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ReciteApplication;
import com.altatro.recite.activity.adapter.CardsChangedListener;

final class CardListChangedListener implements CardsChangedListener {
	final CardListActivity activity;

	CardListChangedListener(CardListActivity cla) {
		activity = cla;
	}

	@Override
	public void onCardsChanged() {
		ReciteApplication.setCurrentRecite((CardSource) activity);
	}
}
