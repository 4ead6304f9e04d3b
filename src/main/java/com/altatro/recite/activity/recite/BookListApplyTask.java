/*
 * Runs on the UI thread after BookListLoadTask has filled the book lists. It hides the progress
 * bar and, if the activity is still alive, gives the data to the adapter, attaches a new
 * expandable wrapper and expands one group.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

import com.altatro.dict.util.NetUtils;
import com.altatro.recite.view.cusExpandableListView.ExpandableAdapterWrapper;

final class BookListApplyTask implements Runnable {
	final BookListLoadTask task;
	final int groupIndex;

	BookListApplyTask(BookListLoadTask task, int groupIndex) {
		this.task = task;
		this.groupIndex = groupIndex;
	}

	@Override
	public final void run() {
		task.activity.progressBar.setVisibility(View.GONE);
		if (!task.activity.isFinishing()) {
			BookListActivity.bookGroups = BookListActivity.bookChildren;
			task.activity.loadedBooks = task.activity.bookCache;
			task.activity.bookAdapter.updateData(BookListActivity.bookGroups, task.activity.loadedBooks);
			ExpandableAdapterWrapper wrapper = new ExpandableAdapterWrapper(
					task.activity.bookAdapter);
			task.activity.bookListView.setAdapter(wrapper);
			if (wrapper.getGroupCount() > 0) {
				// groupIndex -1 means no category was found for the last-learned book, so the
				// first group is expanded instead; an empty wrapper expands nothing.
				if (groupIndex == -1) {
					task.activity.bookListView.expandGroup(0);
				} else {
					task.activity.bookListView.expandGroup(groupIndex);
				}
			}
			// Only a progress-showing load on Wi-Fi follows up with loadBookList(false).
			if (task.showProgress) {
				if (NetUtils.isWifiConnected(task.activity.getApplicationContext())) {
					task.activity.loadBookList(false);
				}
			}
		}
	}
}
