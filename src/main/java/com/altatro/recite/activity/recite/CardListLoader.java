/*
 * Loads the word list for the activity's bookId and then posts it to the UI thread through
 * CardListUiUpdater, where the views may be changed.
 */
package com.altatro.recite.activity.recite;

import java.util.List;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.CardEntity;

final class CardListLoader implements Runnable {
	final CardListActivity activity;

	CardListLoader(CardListActivity cla) {
		activity = cla;
	}

	@Override
	public void run() {
		List<CardEntity> cards = ReviewManager.getWordList(activity.bookId);
		activity.runOnUiThread(new CardListUiUpdater(this, cards));
	}
}
