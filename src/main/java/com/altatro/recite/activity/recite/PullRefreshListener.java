/*
 * Pull-to-refresh handler for the image browse screen that moves ReviewManager's page number,
 * counting 20 cards per page. A pull down steps the page back and calls refreshMark(true), and a
 * pull up calls refreshMark(false). Each pull ends at once when no page is left to load.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.util.AppSettings;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final BrowCardImageActivity activity;

	PullRefreshListener(BrowCardImageActivity bci) {
		activity = bci;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		try {
			// Example: on page 1 with 60 cards loaded, 60 / 20 = 3 > 2, so the pull ends without
			// loading.
			if (ReviewManager.getInstance().getPage() <= 1 && activity.cards.size() / 20 > 2) {
				activity.pullToRefreshView.onRefreshComplete();
			} else {
				if (activity.refreshCursor == -1) {
					ReviewManager.getInstance().rewindPage();
					// Only on the first pull: if the page after rewinding is 5 and 40 cards are
					// loaded, the cursor becomes max(0, 5 - 2 - 1) = 2.
					activity.refreshCursor = Math.max(0,
							ReviewManager.getInstance().getPage() - activity.cards.size() / 20 - 1);
					ReviewManager.getInstance().setPage(activity.refreshCursor);
				}
				activity.refreshMark(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if (activity.refreshCursor != -1) {
			// Once a pull down has set the cursor, a pull up jumps to the page after the last
			// learned one.
			ReviewManager.getInstance().setPage(AppSettings.getInstance().getLastLearnBookPage() + 1);
		}
		if (ReviewManager.getInstance().getPage() > activity.totalCount) {
			activity.pullToRefreshView.onRefreshComplete();
		} else {
			activity.refreshMark(false);
		}
	}
}
