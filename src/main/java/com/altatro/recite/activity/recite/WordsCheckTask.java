/*
 * Runs on the UI thread and closes the progress dialog. If the update list has entries, it asks
 * the user whether to fetch the new words and leaves the answer to WordsFetchCallback. With no
 * updates, it goes straight to loadBookDetails.
 */
package com.altatro.recite.activity.recite;

import com.altatro.dict.util.PrefListHelper;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.NavigationUtils;

import java.util.List;

final class WordsCheckTask implements Runnable {
	final BookWordsLoader loader;
	final List words;

	WordsCheckTask(BookWordsLoader loader, List words) {
		this.loader = loader;
		this.words = words;
	}

	@Override
	public final void run() {
		loader.activity.dismissProgressDialog();
		if (PrefListHelper.isNotEmpty(words)) {
			NavigationUtils.showConfirmDialog(loader.activity.getActivity(),
					loader.activity.getString(ResourceIds.fetch_title),
					loader.activity.getString(ResourceIds.fetch_words_msg),
					new WordsFetchCallback(this));
		} else {
			loader.activity.loadBookDetails();
		}
	}
}
