/*
 * Wraps a stored review-state document whose properties are read and written through
 * AbstractDocument's typed property helpers. The static FromObject readers fetch the same keys
 * from a LazyJsonObject view row without building a document, which is how CardEntity reads review
 * data from a query row. The unique id depends on the card uuid, so setCardUUID must run before
 * the id is asked for.
 */
package com.altatro.recite.support.entities;

import com.couchbase.lite.Document;
import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.DocumentType;

/**
 * 单词的复习信息 (type "Card")：复习等级、状态、下次复习时间和难度系数
 */
public class CardReviewInfoDocument extends AbstractDocument {

    /**
     * These property keys are shared by the instance accessors and the static row readers, so a
     * renamed key changes both paths at once.
     */
    public static final String UUID = "uuid";
    public static final String BOOK_ID = "book_id";
    public static final String UNIT = "unit";
    public static final String OWNER = "owner";
    public static final String DUE_TIME = "due_time";
    public static final String LAST_DUE_TIME = "last_due_time";
    public static final String LEVEL = "level";
    public static final String STATUS = "status";
    public static final String EASE_FACTOR = "ease_factor";
    public static final String LAST_EASE_FACTOR = "last_ease_factor";

    public CardReviewInfoDocument() {
        super();
    }

    public CardReviewInfoDocument(Document document) {
        super(document);
    }

    public static CardReviewInfoDocument fromDocument(Document document) {
        return new CardReviewInfoDocument(document);
    }

    public static String getIdFromObject(LazyJsonObject object) {
        // This is a cast, not a conversion: a non-string uuid value in the row throws
        // ClassCastException.
        return (String) object.get(UUID);
    }

    public static long getDueTimeFromObject(LazyJsonObject object) {
        return toLong(object.get(DUE_TIME));
    }

    public static int getLevelFromObject(LazyJsonObject object) {
        // Narrowed from long to int; the setters store level and status as int, so the narrowing
        // keeps their value.
        return (int) toLong(object.get(LEVEL));
    }

    public static int getStatusFromObject(LazyJsonObject object) {
        return (int) toLong(object.get(STATUS));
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

    public void setUnit(String unit) {
        setProperty(UNIT, unit);
    }

    public void setOwner(String owner) {
        setProperty(OWNER, owner);
    }

    public long getDueTime() {
        // CardEntity reads this value through getCustomDueTime, and a result of 0 or less marks
        // the card as new.
        return getPropertyAsLong(DUE_TIME);
    }

    public void setDueTime(long dueTime) {
        setProperty(DUE_TIME, dueTime);
    }

    public long getLastDueTime() {
        return getPropertyAsLong(LAST_DUE_TIME);
    }

    public void setLastDueTime(long lastDueTime) {
        setProperty(LAST_DUE_TIME, lastDueTime);
    }

    public int getLevel() {
        // Narrowed from the long property helper, matching setLevel, which stores an int.
        return (int) getPropertyAsLong(LEVEL);
    }

    public void setLevel(int level) {
        setProperty(LEVEL, level);
    }

    public int getStatus() {
        return (int) getPropertyAsLong(STATUS);
    }

    public void setStatus(int status) {
        setProperty(STATUS, status);
    }

    public float getEaseFactor() {
        // Both ease factors go through the float helpers; the current and last values use separate
        // keys.
        return getPropertyAsFloat(EASE_FACTOR);
    }

    public void setEaseFactor(float easeFactor) {
        setProperty(EASE_FACTOR, easeFactor);
    }

    public float getLastEaseFactor() {
        return getPropertyAsFloat(LAST_EASE_FACTOR);
    }

    public void setLastEaseFactor(float easeFactor) {
        setProperty(LAST_EASE_FACTOR, easeFactor);
    }

    @Override
    public String getDocumentUniqueId() {
        // Built from DocumentType.WORD and the card uuid, which keeps this id apart from the log
        // document built with DocumentType.LOG for the same card.
        return CacheFiles.buildCacheKey(DocumentType.WORD, getCardUUID());
    }

    @Override
    protected String getDocumentType() {
        // The type string "Card" distinguishes these documents from "ReciteLog" entries.
        return "Card";
    }
}
