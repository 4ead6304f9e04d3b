/*
 * Deletes every document returned by ReciteDocumentStore's total-cards query for bookId, then
 * every document from its logs query, and then the book's last-learn config document if
 * findLastLearnConfig returns one.
 */
package com.altatro.recite.support.cache;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Document;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.TransactionalTask;
import com.altatro.recite.support.entities.BookLastLearnConfigDocument;

final class DeleteBookDataTask implements TransactionalTask {
	final String bookId;

	DeleteBookDataTask(String bookId) {
		this.bookId = bookId;
	}

	@Override
	public final boolean run() {
		QueryEnumerator enumerator = null;
		try {
			for (int i = 0; i < 2; i++) {
				switch (i) {
				case 0:
					enumerator = ReciteDocumentStore.createTotalCardsQuery(bookId).run();
					break;
				case 1:
					enumerator = ReciteDocumentStore.createLogsQuery(bookId)
							.run();
					break;
				default:
					break;
				}
				if (enumerator != null) {
					while (enumerator.hasNext()) {
						QueryRow qr = enumerator.next();
						Document doc = qr.getDocument();
						try {
							// A single failed delete is logged, and the loop moves on to the next
							// row.
							doc.delete();
						} catch (CouchbaseLiteException e1) {
							e1.printStackTrace();
						}
					}
				}
			}

			BookLastLearnConfigDocument bookLastLearnConfigDocument = ReciteDocumentStore
					.findLastLearnConfig(bookId);
			if (bookLastLearnConfigDocument != null) {
				Document doc = bookLastLearnConfigDocument.getDocument();
				doc.delete();
			}

		} catch (CouchbaseLiteException e) {
			// A failed query run or config delete lands here; a query failure in pass 0 skips the
			// logs pass and the config deletion.
			e.printStackTrace();
		}

		// Returns true on every path, so an enclosing transaction commits whatever deletions
		// succeeded.
		return true;
	}

}
