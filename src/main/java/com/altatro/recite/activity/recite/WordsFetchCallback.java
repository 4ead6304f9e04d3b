package com.altatro.recite.activity.recite;

import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.util.ConfirmListener;

final class WordsFetchCallback implements ConfirmListener {
	final WordsCheckTask task;
	private boolean confirmed;

	WordsFetchCallback(WordsCheckTask task) {
		this.task = task;
	}

	@Override
	public final void onConfirm() {
		// Only the first entry of the update list is downloaded. Declining loads the details
		// without downloading. The dismiss after a confirm also calls onCancel, which then
		// leaves the review to the download's end.
		confirmed = true;
		task.loader.activity.downloadBook(2,
				(FileVersion) task.words.get(0));
	}

	@Override
	public final void onCancel() {
		if (!confirmed)
			task.loader.activity.loadBookDetails();
	}
}
