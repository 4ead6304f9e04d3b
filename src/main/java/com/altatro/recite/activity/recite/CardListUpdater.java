/*
 * Merges one loaded page of cards into the browse activity on the UI thread, ends the
 * pull-to-refresh animation and clears loadingMore.
 */
package com.altatro.recite.activity.recite;

import java.util.ArrayList;
import java.util.List;

import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.CollectionUtils;

final class CardListUpdater implements Runnable {
	final CardLoadTask task;
	final List itemList;

	CardListUpdater(CardLoadTask clt, List list) {
		task = clt;
		itemList = list;
	}

	@Override
	public void run() {
		task.activity.pullToRefreshView.onRefreshComplete();
		if (CollectionUtils.isNotEmpty(itemList)) {
			// In append mode with existing cards, the new page is put in front in a fresh list;
			// every other case adds the page to the end of the current list.
			if (task.append && CollectionUtils.isNotEmpty(task.activity.cards)) {
				List<CardEntity> cs = new ArrayList<CardEntity>();
				cs.addAll(itemList);
				cs.addAll(task.activity.cards);
				task.activity.cards = cs;
			} else {
				task.activity.cards.addAll(itemList);
			}
			task.activity.cardAdapter.notifyDataSetChanged();
		}
		task.activity.loadingMore = false;
	}

}
