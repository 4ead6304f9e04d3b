/*
 * Builds one fresh review card per word and saves them all as a single Couchbase Lite
 * transactional task: each word gets a document keyed by CacheFiles from DocumentType.WORD and the
 * word, owned by the current user, with zero due times, level and status and an ease factor of
 * 2.5.
 */
package com.altatro.recite.support.cache;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.TransactionalTask;
import com.couchbase.lite.UnsavedRevision;
import com.altatro.recite.support.entities.CardReviewInfoDocument;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.DocumentType;

import java.util.ArrayList;

final class CardCreationTask implements TransactionalTask {
    final Database database;
    final ArrayList<String> words;
    final String bookId;
    final String unit;

    CardCreationTask(ArrayList<String> words, Database database, String bookId, String unit) {
        this.words = words;
        this.database = database;
        this.bookId = bookId;
        this.unit = unit;
    }

    @Override
    public boolean run() {
        // Read once before the loop so every card of the batch carries the same owner.
        String owner = AppSettings.getUserId();
        for (String word : words) {
            try {
                String docId = CacheFiles.buildCacheKey(DocumentType.WORD, word);
                // An existing document with this id gets a new revision whose user properties are
                // replaced, so its review state is reset.
                Document document = database.getDocument(docId);
                CardReviewInfoDocument cardInfo = new CardReviewInfoDocument();
                cardInfo.setDocId(docId);
                cardInfo.setCardUUID(word);
                cardInfo.setBookId(bookId);
                cardInfo.setUnit(unit);
                cardInfo.setDueTime(0);
                cardInfo.setLastDueTime(0);
                cardInfo.setEaseFactor(2.5f);
                cardInfo.setLastEaseFactor(2.5f);
                cardInfo.setStatus(0);
                cardInfo.setLevel(0);
                cardInfo.setStatus(0);
                cardInfo.setOwner(owner);
                UnsavedRevision revision = document.createRevision();
                revision.setUserProperties(cardInfo.getProperties());
                revision.save();
            } catch (CouchbaseLiteException e) {
                e.printStackTrace();
                // Returning false makes runInTransaction roll back, so cards saved earlier in this
                // batch are undone too.
                return false;
            }
        }
        return true;
    }
}
