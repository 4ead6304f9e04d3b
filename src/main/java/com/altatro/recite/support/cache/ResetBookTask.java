/*
 * Resets a book by deleting the documents from ReciteDocumentStore's total-cards and logs queries
 * for bookId. With clearAll, it then deletes every last-learn config row keyed by bookId;
 * otherwise it keeps the config and points its unit back to CacheFiles.makeKey(bookId, 0). Errors
 * are logged, and run still returns true.
 */
package com.altatro.recite.support.cache;

import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.TransactionalTask;
import com.altatro.recite.support.entities.BookLastLearnConfigDocument;
import com.altatro.recite.util.CacheFiles;

final class ResetBookTask implements TransactionalTask {

	final String bookId;
	final boolean clearAll;
	final Database database;

	ResetBookTask(String bookId, boolean clearAll, Database database) {
		this.bookId = bookId;
		this.clearAll = clearAll;
		this.database = database;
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
					enumerator = ReciteDocumentStore.createLogsQuery(bookId).run();
					break;
				default:
					break;
				}

				if (enumerator != null) {
					while (enumerator.hasNext()) {
						QueryRow qr = enumerator.next();
						Document doc = qr.getDocument();
						try {
							// A failure on a single document, of any exception type, is logged
							// without stopping the loop.
							doc.delete();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
			}
		
			if (clearAll) {
				String fromBookId = bookId;
				Query allConfigsQuery;
				try {
					allConfigsQuery = ReciteDocumentStore
							.createLastLearnConfigQuery();
					// Start and end key are both bookId, so only config rows keyed exactly by this
					// book are deleted.
					allConfigsQuery.setStartKey(fromBookId);
					allConfigsQuery.setEndKey(fromBookId);
					QueryEnumerator allConfigs = allConfigsQuery.run();
					while (allConfigs.hasNext()) {
						allConfigs.next().getDocument().delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				BookLastLearnConfigDocument bookLastLearnConfigDocument = ReciteDocumentStore.findLastLearnConfig(bookId);
				if (bookLastLearnConfigDocument != null) {
					String unitKey = CacheFiles.makeKey(bookId, 0);
					bookLastLearnConfigDocument.setUnit(unitKey);
					// Saved through the database field; nothing is saved when the book has no
					// config.
					bookLastLearnConfigDocument.save(database);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}
}
