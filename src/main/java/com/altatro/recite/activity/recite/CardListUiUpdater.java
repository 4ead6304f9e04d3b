/*
 * Runs on the UI thread with the loaded cards. A non-empty list becomes the activity's cards, is
 * set as the adapter's groups and is shown through a new ExpandableAdapterWrapper. A null or empty
 * list only shows an error toast.
 */
package com.altatro.recite.activity.recite;

import java.util.List;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.view.ToastHelper;
import com.altatro.recite.view.cusExpandableListView.ExpandableAdapterWrapper;

final class CardListUiUpdater implements Runnable {
	final List cards;
	final CardListLoader loader;

	CardListUiUpdater(CardListLoader cll, List lis) {
		loader = cll;
		cards = lis;
	}

	@Override
	public void run() {
		if (CollectionUtils.isNotEmpty(cards)) {
			loader.activity.cards = cards;
			loader.activity.cardAdapter.setGroups(loader.activity.cards);
			ExpandableAdapterWrapper ew = new ExpandableAdapterWrapper(loader.activity.cardAdapter);
			loader.activity.cardListView.setAdapter(ew);
		} else {
			ToastHelper.showError(loader.activity.getApplicationContext(),
					loader.activity.getString(ResourceIds.cardlist_data_empty));
		}
		// The progress indicator is hidden in both cases.
		loader.activity.progressLayout.setProgressVisible(false);
	}
}
