package com.altatro.recite.activity.recite;

import com.altatro.recite.support.entities.FileVersion;
import com.altatro.recite.util.ConfirmListener;

final class WordsFetchCallback implements ConfirmListener {
	final WordsCheckTask task;

	WordsFetchCallback(WordsCheckTask task) {
		this.task = task;
	}

	@Override
	public final void onConfirm() {
		// Only the first entry of the update list is downloaded. Declining loads the details
		// without downloading.
		task.loader.activity.downloadBook(2,
				(FileVersion) task.words.get(0));
	}

	@Override
	public final void onCancel() {
		task.loader.activity.loadBookDetails();
	}
}
