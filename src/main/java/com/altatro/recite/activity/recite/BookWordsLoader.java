/*
 * On a worker thread, asks StudyWebApi for updated words.db versions of the current book; unless
 * the activity is finishing, it passes the list to WordsCheckTask on the UI thread.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.StudyWebApi;

import java.util.List;

final class BookWordsLoader implements Runnable {
	final BookDetailActivity activity;

	BookWordsLoader(BookDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		List words = StudyWebApi.getUpdatedVersions(false,
				activity.bookId, "words.db");
		if (!activity.isFinishing()) {
			activity.runOnUiThread(new WordsCheckTask(this, words));
		}
	}
}
