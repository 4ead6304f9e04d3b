/*
 * Confirm-dialog listener that, on confirm, calls the activity's downloadBook with 1 and no file
 * version; cancelling does nothing.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.util.ConfirmListener;

final class BookFetchCallback implements ConfirmListener {
	final BookDetailActivity activity;

	BookFetchCallback(BookDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.downloadBook(1, null);
	}

	@Override
	public final void onCancel() {
	}
}
