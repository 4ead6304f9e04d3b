/*
 * Background loader for BookListActivity. It fills the static book list and the activity's cache
 * through ReviewManager. It then finds the group index of the last-learned book's category and
 * hands it to BookListApplyTask on the UI thread. A read failure ends the run without touching the
 * UI; a progress-showing run then calls loadBookList(true).
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CollectionUtils;

final class BookListLoadTask implements Runnable {
	final BookListActivity activity;
	final boolean showProgress;

	BookListLoadTask(BookListActivity activity, boolean showProgress) {
		this.activity = activity;
		this.showProgress = showProgress;
	}

	@Override
	public final void run() {
		try {
			ReviewManager.saveBookEntities(BookListActivity.bookChildren,
					activity.bookCache);
		} catch (Exception e) {
			// On a save failure, a retry happens only for progress-showing runs, and errors from
			// that retry are only logged.
			try {
				if (showProgress) {
					activity.loadBookList(true);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return;
		}
		try {
			int groupPosition = -1;
			if (!AppSettings.getInstance().isLastBookEmpty()) {
				BookEntity be = null;
				try {
					be = CardRepository.findBook(AppSettings.getInstance()
							.getLastLearnBookId());
				} catch (Exception e) {
					if (showProgress) {
						activity.loadBookList(true);
					}
					return;
				}
				// A missing book or an empty list keeps groupPosition at -1. Otherwise indexOf
				// gives the category's position, for example 2 when it is third in bookGroups, or
				// -1 when it is absent.
				if ((be == null) || !CollectionUtils.isNotEmpty(BookListActivity.bookChildren)) {
					// do nothing
				} else {
					groupPosition = BookListActivity.bookGroups.indexOf(be.category);
				}
			}
			activity.runOnUiThread(new BookListApplyTask(this,
					groupPosition));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
