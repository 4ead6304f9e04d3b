/*
 * Gives static access to card, review-log and last-learn-config documents in the shared Couchbase
 * Lite database, plus a per-user SQLCipher database that lists a unit's word ids. Query builders
 * fetch a named view, attach a mapper and set start and end key to one value so only rows with
 * exactly that key come back. Loaders run those queries and turn each row into an entity from its
 * document or keep the emitted value as a LazyJsonObject. They return null when the query throws
 * and an empty list when nothing matches. Writes that touch many documents are handed to
 * TransactionalTask objects run through runInTransaction.
 */
package com.altatro.recite.support.cache;

import android.database.Cursor;
import android.text.TextUtils;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.Mapper;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.View;
import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.ReciteHelper;
import com.altatro.recite.support.entities.BookLastLearnConfigDocument;
import com.altatro.recite.support.entities.CardReviewInfoDocument;
import com.altatro.recite.support.entities.CardReviewLogDocument;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.util.DocumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.valtato.impl.Iterators;
import net.sqlcipher.database.SQLiteDatabase;

public final class ReciteDocumentStore {
    /**
     * Reads the unit's word ids from the owner's SQLCipher database, then creates one card per id
     * in a single Couchbase Lite transaction. Returns the number of ids read, not the number
     * saved: with 20 ids it returns 20 even when the transaction rolls back or throws, and 0 when
     * the database is missing, the query fails or the unit has no words.
     */
    public static int createCardsForUnit(String owner, String unit) {
        int result = 0;
        ArrayList<String> wordIds = new ArrayList<>();
        try {
            SQLiteDatabase db = LocalDatabaseManager.getInstance().getDatabaseForUser(owner);
            if (db != null) {
                try {
                    // The unit is bound as a parameter rather than concatenated into the SQL.
                    Cursor cursor = db.rawQuery("select id from Words where unit = ?", new String[]{unit});
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            wordIds.add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Reached even when the query throws, since the inner catch absorbs that failure.
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No transaction is opened when no word id was read.
        if (CollectionUtils.isNotEmpty(wordIds)) {
            Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
            try {
                database.runInTransaction(new CardCreationTask(wordIds, database, owner, unit));
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = wordIds.size();
        }
        return result;
    }

    /**
     * Gold earned by opening a new unit: one per card of the unit, 0 when it has none.
     */
    public static int updateUnitGold(String bookId, String unit) {
        ArrayList<LazyJsonObject> cards = loadCardValuesByUnit(unit);
        // A failed query yields null from the loader and counts as 0 gold.
        return cards != null ? cards.size() : 0;
    }

    /**
     * Runs the CountByUnit view with start and end key both set to the unit, so only rows whose
     * key equals it match, and builds a card entity from each row's full document.
     */
    private static ArrayList<CardReviewInfoDocument> loadCardInfosByUnit(String unit) {
        ArrayList<CardReviewInfoDocument> cards = null;
        try {
            Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
            View view = database.getView("CountByUnit");
            Mapper mapper = new CardUnitMapper();
            // Changing this version string makes Couchbase Lite discard the view's index and
            // rebuild it.
            view.setMap(mapper, "1.1");
            Query query = view.createQuery();
            query.setStartKey(unit);
            query.setEndKey(unit);

            QueryEnumerator enumerator = query.run();
            cards = new ArrayList<>();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                cards.add(CardReviewInfoDocument.fromDocument(row.getDocument()));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return cards;
    }

    /**
     * Same CountByUnit lookup, but keeps each row's emitted value as a LazyJsonObject instead of
     * loading the document, which is all updateUnitGold needs for counting.
     */
    public static ArrayList<LazyJsonObject> loadCardValuesByUnit(String unit) {
        ArrayList<LazyJsonObject> cards = null;
        try {
            Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
            View view = database.getView("CountByUnit");
            Mapper mapper = new CardUnitIndexMapper();
            view.setMap(mapper, "1.1");
            Query query = view.createQuery();
            query.setStartKey(unit);
            query.setEndKey(unit);

            QueryEnumerator enumerator = query.run();
            cards = new ArrayList<>();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                cards.add((LazyJsonObject) row.getValue());
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return cards;
    }

    /**
     * Book-wide counterpart of loadCardValuesByUnit, using the query from createTotalCardsQuery.
     */
    public static ArrayList<LazyJsonObject> loadCardValuesByBook(String bookId) {
        ArrayList<LazyJsonObject> cards = null;
        try {
            Query query = createTotalCardsQuery(bookId);

            QueryEnumerator enumerator = query.run();
            cards = new ArrayList<>();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                cards.add((LazyJsonObject) row.getValue());
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return cards;
    }

    /**
     * Loads full card entities for a book; the count helpers below filter this list in memory.
     */
    private static ArrayList<CardReviewInfoDocument> loadCardInfosByBook(String bookId) {
        ArrayList<CardReviewInfoDocument> cards = null;
        try {
            Query query = createTotalCardsQuery(bookId);

            QueryEnumerator enumerator = query.run();
            cards = new ArrayList<>();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                cards.add(CardReviewInfoDocument.fromDocument(row.getDocument()));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return cards;
    }

    /**
     * Returns the enumerator unconsumed so the caller walks the rows once; null signals a failed
     * query, which getBookProgress turns into 0.
     */
    public static QueryEnumerator runCardQueryByBook(String bookId) {
        QueryEnumerator enumerator = null;
        try {
            Query query = createTotalCardsQuery(bookId);

            enumerator = query.run();
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return enumerator;
    }

    /**
     * Review logs of one book as entities built from each row's document; null when the query
     * throws.
     */
    public static ArrayList<CardReviewLogDocument> loadReviewLogsByBook(String bookId) {
        ArrayList<CardReviewLogDocument> logs = null;
        try {
            Query query = createLogsQuery(bookId);

            QueryEnumerator enumerator = query.run();
            logs = new ArrayList<>();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                logs.add(CardReviewLogDocument.fromDocument(row.getDocument()));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return logs;
    }

    /**
     * Same log query as loadReviewLogsByBook, keeping the emitted values instead of loading
     * documents.
     */
    public static ArrayList<LazyJsonObject> loadReviewLogValuesByBook(String bookId) {
        ArrayList<LazyJsonObject> logs = null;
        try {
            Query query = createLogsQuery(bookId);

            QueryEnumerator enumerator = query.run();
            logs = new ArrayList<>();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                logs.add((LazyJsonObject) row.getValue());
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return logs;
    }

    /**
     * Adds every last-learn config keyed by its book id; when two configs share a book id the one
     * from the later row wins. Entries put before a failure stay in the map.
     */
    private static void fillLastLearnConfigMap(HashMap<String, BookLastLearnConfigDocument> result) {
        try {
            Query query = createLastLearnConfigQuery();

            QueryEnumerator enumerator = query.run();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                BookLastLearnConfigDocument lastLearnConfigDocument = BookLastLearnConfigDocument.fromDocument(row.getDocument());
                result.put(lastLearnConfigDocument.getBookId(), lastLearnConfigDocument);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends every last-learn config in the view's row order, without removing duplicates.
     */
    private static void fillLastLearnConfigs(ArrayList<BookLastLearnConfigDocument> result) {
        try {
            Query query = createLastLearnConfigQuery();

            QueryEnumerator enumerator = query.run();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                result.add(BookLastLearnConfigDocument.fromDocument(row.getDocument()));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the id that getIdFromObject reads from each row's emitted value, without loading
     * documents.
     */
    private static void fillLastLearnConfigIds(List<String> result) {
        try {
            Query query = createLastLearnConfigQuery();

            QueryEnumerator enumerator = query.run();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                result.add(BookLastLearnConfigDocument.getIdFromObject((LazyJsonObject) row.getValue()));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the config from the first row keyed by this book id, or null when none exists or the
     * query fails.
     */
    public static BookLastLearnConfigDocument findLastLearnConfig(String bookId) {
        BookLastLearnConfigDocument result = null;
        try {
            Query query = createLastLearnConfigQuery();
            query.setStartKey(bookId);
            query.setEndKey(bookId);

            QueryEnumerator enumerator = query.run();
            Document document = null;
            // The count check keeps getRow(0) from being asked for a row that does not exist.
            if (enumerator != null && enumerator.getCount() > 0) {
                document = enumerator.getRow(0).getDocument();
            }
            if (document != null) {
                result = BookLastLearnConfigDocument.fromDocument(document);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Deletes every config row keyed by the book; the broad catch stops at the first failing
     * delete, leaving later rows in place.
     */
    private static void deleteLastLearnConfigs(String bookId) {
        try {
            Query query = createLastLearnConfigQuery();
            query.setStartKey(bookId);
            query.setEndKey(bookId);

            QueryEnumerator enumerator = query.run();
            while (enumerator.hasNext()) {
                QueryRow row = enumerator.next();
                Document doc = row.getDocument();
                doc.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each word is worth two halves of progress: one for being learned (due time above 0) and one
     * for being mature (learned, level at least 4 and status at least 2). With 10 words, 6 learned
     * of which 2 mature, it returns (6 + 2) / 20 = 0.4. Returns 0 when there are no words, the
     * query fails or anything throws.
     */
    public static double getBookProgress(String bookId) {
        try {
            int learnCount = 0;
            int matureCount = 0;
            int totalCount = CardRepository.countWords(bookId);

            QueryEnumerator enumerator = runCardQueryByBook(bookId);
            if (enumerator != null) {
                while (enumerator.hasNext()) {
                    QueryRow row = enumerator.next();
                    // Rows without an emitted value count neither as learned nor as mature.
                    LazyJsonObject document = (LazyJsonObject) row.getValue();
                    if (document == null) {
                        continue;
                    }
                    long dueTime = CardReviewInfoDocument.getDueTimeFromObject(document);
                    if (dueTime > 0) {
                        learnCount++;
                        if (CardReviewInfoDocument.getLevelFromObject(document) >= 4
                                && CardReviewInfoDocument.getStatusFromObject(document) >= 2) {
                            matureCount++;
                        }
                    }
                }
                // Checked after the loop; without it the double division would yield NaN or
                // Infinity rather than throw.
                if (totalCount == 0) {
                    return 0;
                }
                ReciteHelper.LOG.debug("learnCount: " + learnCount +
                        " matureCount: " + matureCount +
                        " totalCount: " + totalCount);
                // learned and mature cards each count for half of a word's progress
                return (learnCount + matureCount) * 1.0 / (totalCount * 2);
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts the book's card rows straight from the query result, 0 on failure.
     */
    private static int countTotalCards(String bookId) {
        int total = 0;
        try {
            total = createTotalCardsQuery(bookId).run().getCount();
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Number of the book's cards accepted by DueCardPredicate; 0 when the list is null or empty or
     * filtering throws.
     */
    private static int countPendingCards(String bookId) {
        try {
            ArrayList<CardReviewInfoDocument> cards = loadCardInfosByBook(bookId);
            if (CollectionUtils.isNotEmpty(cards)) {
                return Iterators.from(cards).whereRow(new DueCardPredicate()).toList().size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same pattern, filtering with LastDueWindowPredicate.
     */
    private static int countReviewedCards(String bookId) {
        try {
            ArrayList<CardReviewInfoDocument> cards = loadCardInfosByBook(bookId);
            if (CollectionUtils.isNotEmpty(cards)) {
                return Iterators.from(cards).whereRow(new LastDueWindowPredicate()).toList().size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same pattern, filtering with MasteredCardPredicate.
     */
    private static int countMatureCards(String bookId) {
        try {
            ArrayList<CardReviewInfoDocument> cards = loadCardInfosByBook(bookId);
            if (CollectionUtils.isNotEmpty(cards)) {
                return Iterators.from(cards).whereRow(new MasteredCardPredicate()).toList().size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Leaves the key range open, so it matches every config row unless the caller sets start and
     * end keys as findLastLearnConfig does.
     */
    public static Query createLastLearnConfigQuery() {
        Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
        View view = database.getView("LastLearnBookConfigs");
        Mapper mapper = new ReciteLastLearnConfigByBookMapper();
        view.setMap(mapper, "1.1");
        return view.createQuery();
    }

    /**
     * Equal start and end keys restrict the CountTotalAllCardByBookId view to rows keyed by
     * exactly this book id.
     */
    public static Query createTotalCardsQuery(String bookId) {
        Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
        View view = database.getView("CountTotalAllCardByBookId");
        Mapper mapper = new CardByBookMapper();
        view.setMap(mapper, "1.1");
        Query query = view.createQuery();
        query.setStartKey(bookId);
        query.setEndKey(bookId);
        return query;
    }

    public static Query createLogsQuery(String bookId) {
        Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
        View view = database.getView("TotalAllLogsByBookId");
        Mapper mapper = new ReciteLogByBookMapper();
        view.setMap(mapper, "1.1");
        Query query = view.createQuery();
        query.setStartKey(bookId);
        query.setEndKey(bookId);
        return query;
    }

    /**
     * Null when no config is stored for the book or the lookup throws.
     */
    public static String getUnitOfBook(String bookId) {
        BookLastLearnConfigDocument document = null;
        try {
            document = findLastLearnConfig(bookId);
            if (document != null) {
                return document.getUnit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Updates the book's config, or creates it under the CONFIG cache key when none is found. A
     * null or empty title keeps the stored book name, while owner, unit and create time are
     * overwritten on every call. A failing save is retried once through update().
     */
    public static void saveLastLearnConfig(String bookId, String unit, String title) {
        try {
            BookLastLearnConfigDocument document = findLastLearnConfig(bookId);
            if (document == null) {
                String docId = CacheFiles.buildCacheKey(DocumentType.CONFIG, bookId);
                Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
                document = BookLastLearnConfigDocument.fromDocument(database.getDocument(docId));
                document.setBookId(bookId);
                document.setDocId(docId);
            }
            if (!TextUtils.isEmpty(title)) {
                document.setBookName(title);
            }
            document.setOwner(AppSettings.getUserId());
            document.setUnit(unit);
            document.setCreateTime(System.currentTimeMillis());
            try {
                document.save(LocalDatabaseManager.getInstance().getCouchbaseDatabase());
            } catch (CouchbaseLiteException e) {
                try {
                    document.update();
                } catch (CouchbaseLiteException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getUnitOfBook(bookId);
    }

    /**
     * Same save-then-update fallback as saveLastLearnConfig; does nothing when no database is
     * available.
     */
    public static void saveCardReviewInfo(CardReviewInfoDocument document) {
        try {
            Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
            if (database != null) {
                try {
                    document.save(database);
                } catch (CouchbaseLiteException e) {
                    document.update();
                }
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves every config, card and log stored under the default-user_id key to the given owner
     * inside one transaction, as UnAuthMigrationTask does it.
     */
    public static void migrateUnAuthDocuments(String owner) {
        Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
        if (database != null) {
            database.runInTransaction(new UnAuthMigrationTask(database, owner));
        }
    }

    /**
     * Runs DocumentCopyTask for the owner in one transaction; skipped when no database is
     * available.
     */
    public static void replaceUnAuthDocuments(String owner) {
        Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
        if (database != null) {
            database.runInTransaction(new DocumentCopyTask(database, owner));
        }
    }

    /**
     * The map is installed only when the view has none, so an existing map for this name is kept.
     * Matches rows keyed by the fixed default-user_id value; the two helpers below and the phases
     * of UnAuthMigrationTask use the same key with their own views.
     */
    private static Query createUnAuthCardsQuery(Database database) {
        final View view = database.getView("TotalAllUnAuthCards");
        if (view.getMap() == null) {
            view.setMap(new CardByOwnerMapper(), "1");
        }
        Query query = view.createQuery();
        String keyUnAuth = "default-user_id";
        query.setStartKey(keyUnAuth);
        query.setEndKey(keyUnAuth);
        return query;
    }

    private static Query createUnAuthLogsQuery(Database database) {
        final View view = database.getView("TotalAllUnAuthLogs");
        if (view.getMap() == null) {
            view.setMap(new ReciteLogByOwnerMapper(), "1");
        }
        Query query = view.createQuery();
        final String keyUnAuth = "default-user_id";
        query.setStartKey(keyUnAuth);
        query.setEndKey(keyUnAuth);
        return query;
    }

    private static Query createUnAuthConfigsQuery(Database database) {
        final View view = database.getView("TotalAllUnAuthConfigs");
        if (view.getMap() == null) {
            view.setMap(new ReciteLastLearnConfigByOwnerMapper(), "1");
        }
        Query query = view.createQuery();
        final String keyUnAuth = "default-user_id";
        query.setStartKey(keyUnAuth);
        query.setEndKey(keyUnAuth);
        return query;
    }

    /**
     * Exact-key lookup on the Card view, installing CardByUnitMapper only when the view has no
     * map.
     */
    private static Query createCardQuery(Database database, String key) {
        final View view = database.getView("Card");
        if (view.getMap() == null) {
            view.setMap(new CardByUnitMapper(), "1");
        }
        Query query = view.createQuery();
        query.setStartKey(key);
        query.setEndKey(key);
        return query;
    }

    /**
     * Exact-key lookup on the ReciteLog view, installing ReciteLogByUnitMapper only when the view
     * has no map.
     */
    private static Query createReciteLogQuery(Database database, String key) {
        final View view = database.getView("ReciteLog");
        if (view.getMap() == null) {
            view.setMap(new ReciteLogByUnitMapper(), "1");
        }
        Query query = view.createQuery();
        query.setStartKey(key);
        query.setEndKey(key);
        return query;
    }

    /**
     * Hands the book id to DeleteByKeyTask and runs it in one transaction.
     */
    private static void purgeBookDocuments(String bookId) {
        Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
        DeleteByKeyTask task = new DeleteByKeyTask(database, bookId);
        database.runInTransaction(task);
    }

    /**
     * Runs DeleteBookDataTask for the given id in one transaction.
     */
    public static void purgeUserDocuments(String bookId) {
        Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
        database.runInTransaction(new DeleteBookDataTask(bookId));
    }

    /**
     * Runs ResetBookTask with the given flag in one transaction.
     */
    public static void updateBookFlag(String bookId, boolean seen) {
        Database database = LocalDatabaseManager.getInstance().getCouchbaseDatabase();
        database.runInTransaction(new ResetBookTask(bookId, seen, database));
    }
}
