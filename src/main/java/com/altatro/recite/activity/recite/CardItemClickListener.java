/*
 * Opens the explanation screen for a tapped grid cell, using the click position as the index into
 * the activity's cards list, the same list the grid adapter draws from.
 */
package com.altatro.recite.activity.recite;

import android.view.View;
import android.widget.AdapterView;

import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.NavigationUtils;

final class CardItemClickListener implements AdapterView.OnItemClickListener {
	final BrowCardImageActivity activity;

	CardItemClickListener(BrowCardImageActivity bci) {
		activity = bci;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CardEntity card = (CardEntity) activity.cards.get(position);
		NavigationUtils.startCardExplain(activity.getActivity(), card, 0);
	}
}
