/*
 * Reacts to a broadcast by posting a BookDetailRunnable, built from this receiver and the intent,
 * to a Handler on the current thread's looper, so the work runs on a later turn of that loop.
 */
package com.altatro.recite.activity.recite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

final class BookDetailReceiver extends BroadcastReceiver {
	final BookDetailActivity activity;

	BookDetailReceiver(BookDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		new Handler().post(new BookDetailRunnable(this, intent));
	}
}
