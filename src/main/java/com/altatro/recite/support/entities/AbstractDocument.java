/*
 * Base for entities stored as Couchbase Lite documents. Each entity keeps a plain property map,
 * which the getters and setProperty read and write, and a Document, which is attached only once
 * the entity is loaded or saved. Subclasses supply the type tag and the fallback document id. save
 * writes the map as a new revision and merges it over any stored properties, while update hands
 * the whole map to the document's own updater. Optional listeners see the map before the write and
 * the Document after it, and parceling carries only the map.
 */
package com.altatro.recite.support.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.UnsavedRevision;
import com.altatro.recite.util.MapUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 持久化到couchbase lite的实体类
 *
 */
public abstract class AbstractDocument implements Parcelable {

    /**
     * Map read by every getter; from construction on it holds the "type" key.
     */
    Map mProperties;
    private Document mDocument;
    private boolean mDirty;

    /**
     * Property keys shared by all entities; the protected constructor lets only subclasses extend
     * and create it.
     */
    public static class BaseProperty {
        public static final String TYPE = "type";
        public static final String S_DOC_ID = "source_doc_id";

        protected BaseProperty() {

        }
    }

    public void setDocId(String id) {
        setProperty(BaseProperty.S_DOC_ID, id);
    }
    
    /**
     * Read through getPropertyAsString, so an absent id comes back as the text "null" rather than
     * null.
     */
    public String getDocId(){
    	return getPropertyAsString(BaseProperty.S_DOC_ID);
    }

    public static interface OnDocumentPersistenceListener {
        void onBeforeSave(Map properties);

        void onAfterSave(Document doc);
    }
    
    

    /**
     * getDocumentType() runs here before the subclass constructor body, so an override should not
     * depend on subclass fields.
     */
    protected AbstractDocument() {
        mProperties = new HashMap();
        mProperties.put(BaseProperty.TYPE, getDocumentType());
    }

    /**
     * Stored properties are copied after the type, so a stored "type" value replaces
     * getDocumentType(). With a null document no map is created. A failure while reading is
     * printed, and the map keeps what was put into it so far.
     */
    protected AbstractDocument(Document document) {
        mDocument = document;

        if (mDocument != null) {
            mProperties = new HashMap();
            mProperties.put(BaseProperty.TYPE, getDocumentType());
            try {
                if (MapUtils.isNotEmpty(mDocument.getProperties())) {
                    mProperties.putAll(mDocument.getProperties());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new entity reports false until save attaches a document that has an id.
     */
    public boolean isPersisted() {
        return (mDocument != null && mDocument.getId() != null);
    }

    final public void save(Database database) {
        save(database, null);
    }

    final public void update() {
        update(null);
    }

    final public void save(Database database, OnDocumentPersistenceListener listener) {
        try {
            if (listener != null) {
                listener.onBeforeSave(mProperties);
            }

            // The source_doc_id value names the document only when it is present and non-empty.
            // The raw null check is needed because getDocId turns a missing key into "null", which
            // is not empty. Otherwise getDocumentUniqueId() is used.
            String docId = TextUtils.isEmpty(getDocId()) || mProperties.get(BaseProperty.S_DOC_ID) == null
                    ? getDocumentUniqueId() : getDocId();

            if (mDocument == null || mDocument.getProperties() == null) {
                // First save, also of a fetched document that has no revision yet: the document is
                // fetched or created under docId and gets the whole map as one new revision.
                mDocument = database.getDocument(docId);
                UnsavedRevision newRevision = mDocument.createRevision();
                newRevision.setUserProperties(mProperties);
                newRevision.save();
            } else {
                // Local values are laid over a copy of the stored properties, so keys found only
                // in storage survive. Example: stored {type: book, n: 1, x: 5} and local {type:
                // book, n: 2} give {type: book, n: 2, x: 5} and a write, while local {type: book,
                // n: 1} changes nothing.
                Map tempMap = new HashMap();
                tempMap.putAll(mDocument.getProperties());

                boolean dirty = false;
                for (Map.Entry entry : (Set<Map.Entry>) mProperties.entrySet()) {
                    if (tempMap.containsKey(entry.getKey())) {
                        Object stored = tempMap.get(entry.getKey());
                        // Null-safe comparison: a stored null matches only a local null.
                        if (stored == null ? entry.getValue() != null : !stored.equals(entry.getValue())) {
                            tempMap.put(entry.getKey(), entry.getValue());
                            dirty = true;
                        }
                    } else {
                        tempMap.put(entry.getKey(), entry.getValue());
                        dirty = true;
                    }
                }

                // When nothing differs, no revision is written, yet onAfterSave still runs with
                // the current document.
                if (dirty) {
                    try {
                        mDocument = database.getDocument(docId);

                        UnsavedRevision newRevision = mDocument.createRevision();
                        newRevision.setUserProperties(tempMap);
                        newRevision.save();
                        
                        if(mDocument != null && TextUtils.isEmpty(mDocument.getId())) {
                            mDocument.delete();
                        }
                    } catch (Exception e) {
                        // Write errors are printed, and onAfterSave does not run.
                        e.printStackTrace();
                        return;
                    }
                }
            }

            if (listener != null) {
                listener.onAfterSave(mDocument);
            }

        } catch (CouchbaseLiteException e) {
            // Errors from the first-save branch end up here, and onAfterSave is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Needs an attached document, from the Document constructor or an earlier save. Unlike save,
     * nothing is compared with stored values. The updater returns true in every case, even when
     * setting the properties threw.
     */
    final public void update(final OnDocumentPersistenceListener listener) {
        if (listener != null) {
            listener.onBeforeSave(mProperties);
        }

        mDocument.update(new Document.DocumentUpdater() {
            @Override
            public boolean update(UnsavedRevision newRevision) {
                try {
                    newRevision.setUserProperties(mProperties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });

        if (listener != null) {
            listener.onAfterSave(mDocument);
        }
    }

    /**
     * Null until a document is attached.
     */
    public String getId() {
        return (mDocument != null) ? mDocument.getId() : null;
    }

    /**
     * A missing or null value gives 0.
     */
    public int getPropertyAsInt(String key) {
        Integer value = getPropertyAsInteger(key);

        return value != null ? value : 0;
    }

    /**
     * The value must be an Integer or absent; any other type throws ClassCastException.
     */
    public Integer getPropertyAsInteger(String key) {
        return (Integer) mProperties.get(key);
    }

    /**
     * An empty map gives null. Otherwise non-strings become text, e.g. 42 gives "42", and a
     * missing key gives "null".
     */
    public String getPropertyAsString(String key){
        if (!MapUtils.isNotEmpty(mProperties)) {
            return null;
        }
        return (mProperties.get(key) instanceof String) ? (String) mProperties.get(key)
                : String.valueOf(mProperties.get(key));
    }

    /**
     * A missing or null value gives false.
     */
    public boolean getPropertyAsBool(String key) {
        Boolean value = getPropertyAsBoolean(key);

        return value != null && value.booleanValue();
    }

    public Boolean getPropertyAsBoolean(String key){
        return (Boolean) mProperties.get(key);
    }

    public long getPropertyAsLong(String key) {
        Long value = getPropertyAsLongs(key);

        return value != null ? value : 0;
    }

    /**
     * Integers are widened and Doubles are truncated toward zero, e.g. 7.9 gives 7 and -7.9 gives
     * -7. Any other value must already be a Long or absent.
     */
    public Long getPropertyAsLongs(String key) {
        /* Couchbase Lite may return either integers or doubles */
        Object value = mProperties.get(key);

        if (value instanceof Integer) {
            //noinspection RedundantCast,UnnecessaryBoxing
            return Long.valueOf(((Integer) value).longValue());
        } else if (value instanceof Double) {
            //noinspection RedundantCast,UnnecessaryBoxing
            return Long.valueOf(((Double) value).longValue());
        }

        return (Long) mProperties.get(key);
    }

    public float getPropertyAsFloat(String key) {
        Float value = getPropertyAsFloats(key);

        return value != null ? value : 0;
    }

    /**
     * Integers and Doubles are converted, and a Double is narrowed to float precision. Any other
     * value must already be a Float or absent.
     */
    public Float getPropertyAsFloats(String key) {
        /* Couchbase Lite may return either integers or doubles */
        Object value = mProperties.get(key);

        if (value instanceof Integer) {
            //noinspection RedundantCast,UnnecessaryBoxing
            return Float.valueOf(((Integer) value).floatValue());
        } else if (value instanceof Double) {
            //noinspection RedundantCast,UnnecessaryBoxing
            return Float.valueOf(((Double) value).floatValue());
        }

        return (Float) mProperties.get(key);
    }

    @SuppressWarnings("unchecked")
    public void setProperty(String key, Object value) {
        mProperties.put(key, value);
        mDirty = true;
    }

    /**
     * Returns the live map itself, so changes made through it reach the next save.
     */
    public Map getProperties() {
        return mProperties;
    }

    public Document getDocument() {
        return mDocument;
    }

    /**
     * True once setProperty has run on this object; the constructors fill the map directly and
     * leave it false.
     */
    public boolean isDirty() {
        return mDirty;
    }

    /**
     * A number read from a view row (Integer, Long or Double); anything else gives 0.
     */
    protected static long toLong(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the property map; the attached Document stays behind.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(mProperties);
    }

    /**
     * Document id that save uses when source_doc_id is absent or empty.
     */
    abstract public String getDocumentUniqueId();

    /**
     * Value stored under "type" in each map this class creates.
     */
    abstract protected String getDocumentType();

}
