/*
 * Lets other code ask a screen for its current and previous card.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.entities.CardEntity;

public interface CardSource {
	public CardEntity getCurrentCard();

	public CardEntity getPreviousCard();
}
