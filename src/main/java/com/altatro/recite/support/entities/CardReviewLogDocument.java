/*
 * Wraps one answer record and stores the card, book, unit, owner, time, status, level and result
 * as document properties through AbstractDocument's helpers. Only the uuid, unit and recite time
 * can be read back from an instance. The static readers take the uuid and recite time from a
 * LazyJsonObject view row without building a document.
 */
package com.altatro.recite.support.entities;

import com.couchbase.lite.Document;
import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.DocumentType;

/**
 * 一次答题的记录 (type "ReciteLog")：每答一次保存一条
 */
public class CardReviewLogDocument extends AbstractDocument {

    public static final String UUID = "uuid";
    public static final String BOOK_ID = "book_id";
    public static final String UNIT = "unit";
    public static final String OWNER = "owner";
    public static final String RECITE_TIME = "recite_time";
    public static final String STATUS = "status";
    public static final String LEVEL = "level";
    public static final String ANSWER_RESULT = "answer_result";

    /**
     * There is no empty constructor, so every log wraps an existing Document.
     */
    public CardReviewLogDocument(Document document) {
        super(document);
    }

    public static CardReviewLogDocument fromDocument(Document document) {
        return new CardReviewLogDocument(document);
    }

    public static String getIdFromObject(LazyJsonObject object) {
        return (String) object.get(UUID);
    }

    public static long getReciteTimeFromObject(LazyJsonObject object) {
        // Reads recite_time from a query row with the same key the instance accessors use.
        return toLong(object.get(RECITE_TIME));
    }

    public String getCardUUID() {
        return getPropertyAsString(UUID);
    }

    public void setCardUUID(String uuid) {
        setProperty(UUID, uuid);
    }

    public void setBookId(String bookId) {
        setProperty(BOOK_ID, bookId);
    }

    public String getUnit() {
        return getPropertyAsString(UNIT);
    }

    public void setUnit(String unit) {
        setProperty(UNIT, unit);
    }

    public void setOwner(String owner) {
        setProperty(OWNER, owner);
    }

    public long getReciteTime() {
        return getPropertyAsLong(RECITE_TIME);
    }

    public void setReciteTime(long reciteTime) {
        setProperty(RECITE_TIME, reciteTime);
    }

    public void setStatus(int status) {
        setProperty(STATUS, status);
    }

    public void setLevel(int level) {
        setProperty(LEVEL, level);
    }

    /**
     * 1 答对，0 答错
     */
    public void setAnswerRsult(int result) {
        // The value is stored as given; nothing here keeps it to 0 or 1.
        setProperty(ANSWER_RESULT, result);
    }

    @Override
    public String getDocumentUniqueId() {
        // Only DocumentType.LOG and the card uuid enter this id; the recite time does not.
        return CacheFiles.buildCacheKey(DocumentType.LOG, getCardUUID());
    }

    @Override
    protected String getDocumentType() {
        // The type string "ReciteLog" keeps these records apart from the "Card" review documents.
        return "ReciteLog";
    }
}
