/*
 * Wraps a Couchbase Lite document that holds one book's last study position. Each field is read
 * and written through the AbstractDocument property helpers under the keys below. fromDocument
 * picks between an attached and an unattached entity. The document id is derived from the stored
 * book id, so setBookId has to be called before the id is requested.
 */
package com.altatro.recite.support.entities;

import com.couchbase.lite.Document;
import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.DocumentType;

/**
 * 每本书上次学习的位置 (type "ReciteLastLearnConfig")：书、书名、单元和保存时间
 */
public class BookLastLearnConfigDocument extends AbstractDocument {

    /**
     * These keys are used both in stored documents and by getIdFromObject on raw row JSON, so
     * renaming one affects both.
     */
    public static final String BOOK_ID = "book_id";
    public static final String BOOK_NAME = "book_name";
    public static final String UNIT = "unit";
    public static final String OWNER = "owner";
    public static final String CREATE_TIME = "create_time";

    private BookLastLearnConfigDocument() {
        super();
    }

    public BookLastLearnConfigDocument(Document document) {
        super(document);
    }

    /**
     * A document not saved yet gives an unattached entity, whose first save creates it.
     */
    public static BookLastLearnConfigDocument fromDocument(Document document) {
        return document.getProperties() == null ? new BookLastLearnConfigDocument() : new BookLastLearnConfigDocument(document);
    }

    /**
     * The book id of a config row.
     */
    public static String getIdFromObject(LazyJsonObject object) {
        return (String) object.get(BOOK_ID);
    }

    public String getBookId() {
        return getPropertyAsString(BOOK_ID);
    }

    public void setBookId(String bookId) {
        setProperty(BOOK_ID, bookId);
    }

    public String getBookName() {
        return getPropertyAsString(BOOK_NAME);
    }

    public void setBookName(String bookName) {
        setProperty(BOOK_NAME, bookName);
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

    public long getCreateTime() {
        return getPropertyAsLong(CREATE_TIME);
    }

    public void setCreateTime(long createTime) {
        setProperty(CREATE_TIME, createTime);
    }

    @Override
    public String getDocumentUniqueId() {
        // The key is built from DocumentType.CONFIG and getBookId. If no book id has been set yet,
        // the key is built from null.
        return CacheFiles.buildCacheKey(DocumentType.CONFIG, getBookId());
    }

    @Override
    protected String getDocumentType() {
        return "ReciteLastLearnConfig";
    }
}
