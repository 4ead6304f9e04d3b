/*
 * Dialog button listener that finishes the BookListActivity held by a BookListLoadCallback; that
 * callback uses it when the book list fails to load.
 */
package com.altatro.recite.activity.recite;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
	final BookListLoadCallback callback;

	ExitOnClickListener(BookListLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		callback.activity.finish();
	}
}
