/*
 * Passes each non-null message to the BookDetailActivity through a weak reference, so the handler
 * does not keep the activity alive; once the activity has been collected, messages are dropped.
 */
package com.altatro.recite.activity.recite;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class BookDetailHandler extends Handler {
	private final WeakReference activityRef;

	public BookDetailHandler(BookDetailActivity activity) {
		activityRef = new WeakReference(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		BookDetailActivity be = (BookDetailActivity) activityRef.get();
		if (be != null && msg != null) {
			be.handleMessage(msg);
		}
	}
}
