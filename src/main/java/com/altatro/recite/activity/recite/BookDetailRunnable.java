/*
 * Runnable that asks the receiver's activity to send a download-state message for its book. It
 * does so only when the intent's show_book_id extra is non-empty and equals that activity's
 * bookId.
 */
package com.altatro.recite.activity.recite;

import android.content.Intent;
import android.text.TextUtils;

final class BookDetailRunnable implements Runnable {
	final BookDetailReceiver adapterHolder;
	final Intent intent;

	BookDetailRunnable(BookDetailReceiver adr, Intent in) {
		adapterHolder = adr;
		intent = in;
	}

	@Override
	public void run() {
		// isEmpty also returns true for a null extra, so the equals call never runs on a missing
		// value.
		if (!TextUtils.isEmpty(intent.getStringExtra("show_book_id"))
				&& intent.getStringExtra("show_book_id").equals(adapterHolder.activity.bookId)) {
			adapterHolder.activity.sendDownloadStateMessage(adapterHolder.activity.bookId, adapterHolder.activity.bookEntity);
		}
	}
}
