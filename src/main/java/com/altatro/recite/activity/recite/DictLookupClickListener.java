/*
 * Opens the card's word in the dictionary through DictIntentLauncher with ResourceIds.LANGUAGE.
 * Any exception from the launch is printed and swallowed, so a failed lookup leaves the screen
 * unchanged.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

import com.altatro.dict.DictIntentLauncher;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.entities.CardEntity;

final class DictLookupClickListener implements View.OnClickListener {
	final CardExplainActivity activity;
	final CardEntity entity;

	DictLookupClickListener(CardExplainActivity cea, CardEntity ce) {
		activity = cea;
		entity = ce;
	}

	public void onClick(View v) {
		try {
			DictIntentLauncher.launchDictWord(entity.getWord(), ResourceIds.LANGUAGE, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
