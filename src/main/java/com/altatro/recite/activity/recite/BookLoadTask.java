/*
 * Background work for BookDetailActivity. It looks up the book entity, then sends the activity's
 * handler, in order, the name message, the download state and the review statistics. getResult
 * returns null and onResult is empty, so all output travels through handler messages.
 */
package com.altatro.recite.activity.recite;

import android.os.Message;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.threading.ResultCallback;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;

final class BookLoadTask implements ResultCallback {
	final BookDetailActivity activity;

	BookLoadTask(BookDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object getResult() {
		try {
			activity.bookEntity = ReviewManager
					.getBookEntity(activity.bookId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null bookEntity after the lookup sends the unknown-name string in place of the book's
		// name.
		String bookName = activity.bookEntity == null ? activity.getString(ResourceIds.book_name_unknown)
				: activity.bookEntity.name;
		Message msg = activity.handler.obtainMessage();
		// carries the book name for display
		msg.what = 4;
		msg.obj = bookName;
		// The name is sent before the download state and the statistics, so the handler queues it
		// first.
		msg.sendToTarget();
		activity.sendDownloadStateMessage(activity.bookId,
				activity.bookEntity);
		String bookId = activity.bookId;
		// True only when this book's words database is missing and it is also the last book
		// learned.
		boolean isLastBook = !CacheFiles.hasWordsDb(activity.bookId)
				&& AppSettings.getInstance().isLastLearnBookId(activity.bookId);
		ReviewManager.sendBookStats(bookId, isLastBook, activity.handler);
		return null;
	}

	@Override
	public final void onResult(Object result) {
	}
}
