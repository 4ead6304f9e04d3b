/*
 * Loads one page for the image browse screen. getResult fetches a page of candidate cards, adds
 * their uuids to cardPool and loads the image blobs for the whole pool into imageDataMap. onResult
 * then posts the page to CardListUpdater on the UI thread, which merges it and clears loadingMore.
 */
package com.altatro.recite.activity.recite;

import java.util.List;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.threading.ResultCallback;

final class CardLoadTask implements ResultCallback {
	final BrowCardImageActivity activity;
	final boolean append;

	CardLoadTask(BrowCardImageActivity bci, boolean isAppend) {
		activity = bci;
		append = isAppend;
	}

	@Override
	public Object getResult() {
		// A totalCount of -1 means the count is not yet known, so the page count is fetched only
		// once.
		if (activity.totalCount == -1)
			activity.totalCount = ReviewManager.getInstance().getPageCount();
		activity.loadingMore = true;
		List<CardEntity> fcs = ReviewManager.getInstance().pageCandidates(append);

		if (CollectionUtils.isNotEmpty(fcs)) {
			// collect the uuids of the loaded cards
			List uuids = net.valtato.impl.Iterators.from(fcs).mapSource(new CardUuidMapper(this)).toList();
			activity.cardPool.addAll(uuids);
			CardRepository.loadImageBlobs(activity.bookId, activity.cardPool, activity.imageDataMap);
		}
		return fcs;
	}

	@Override
	public void onResult(Object result) {
		// A null page is dropped without touching the UI.
		if (result != null) {
			List<CardEntity> fcs = (List<CardEntity>) result;
			activity.runOnUiThread(new CardListUpdater(this, fcs));
		}
	}

}
