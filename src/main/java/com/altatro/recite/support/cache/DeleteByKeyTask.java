/*
 * Deletes every Card document and then every ReciteLog document whose view key equals the string
 * passed as bookId. The "Card" and "ReciteLog" views are given unit-keyed mappers only if they
 * have none yet.
 */
package com.altatro.recite.support.cache;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.TransactionalTask;
import com.couchbase.lite.View;

final class DeleteByKeyTask implements TransactionalTask {
    final Database database;
    final String bookId;

    DeleteByKeyTask(Database database, String bookId) {
        this.database = database;
        this.bookId = bookId;
    }

    @Override
    public final boolean run() {

        QueryEnumerator cardDocQueryEnumerator = null;

        // Pass 0 deletes cards and pass 1 deletes logs; the same enumerator variable is reused for
        // both passes.
        for (int i = 0; i < 2; i++) {
            try {
                switch (i) {
                    case 0:
                        cardDocQueryEnumerator = createCardDocumentsByUnitQuery(
                                database, bookId).run();
                        break;

                    case 1:
                        cardDocQueryEnumerator = createReciteLogDocumentsByUnitQuery(
                                database, bookId).run();
                        break;
                    default:
                        break;
                }
                if (cardDocQueryEnumerator == null)
                    continue;
                while (cardDocQueryEnumerator.hasNext()) {
                    QueryRow qr = cardDocQueryEnumerator.next();
                    Document doc = qr.getDocument();
                    // A single failed delete is logged, and the loop continues with the next row.
                    try {
                        doc.delete();
                    } catch (CouchbaseLiteException e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (CouchbaseLiteException e) {
                e.printStackTrace();
                // A query that fails to run ends both passes, so a failure in the card query also
                // skips the log deletions.
                break;
            }
        }
        // Returns true on every path, so an enclosing transaction commits the deletions that
        // succeeded.
        return true;
    }

    private static Query createCardDocumentsByUnitQuery(Database db,
                                                        String unit) throws CouchbaseLiteException {
        View view = db.getView("Card");
        // getView returns the named view and creates it if needed; a mapper is set, with version
        // "1", only when none is registered, so an existing map function is kept.
        if (view.getMap() == null) {
            view.setMap(new CardByUnitMapper(), "1");
        }

        // create regular query
        Query query = view.createQuery();
        // return rows with start key and end key inclusive
        query.setStartKey(unit);
        // Equal start and end keys restrict the rows to that exact key, so only rows emitted with
        // the given unit value come back.
        query.setEndKey(unit);

        return query;
    }

    private static Query createReciteLogDocumentsByUnitQuery(Database db,
                                                             String unit) throws CouchbaseLiteException {
        View view = db.getView("ReciteLog");
        // The "ReciteLog" view gets the same on-demand registration, keyed by each log's "unit".
        if (view.getMap() == null) {
            view.setMap(new ReciteLogByUnitMapper(), "1");
        }

        // create regular query
        Query query = view.createQuery();
        // return rows with start key and end key inclusive
        query.setStartKey(unit);
        query.setEndKey(unit);

        return query;
    }
}
