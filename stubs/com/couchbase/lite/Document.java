// Stands in for the embedded document database library: a handle on one document by id. Its
// properties are read from the database on every call, so the handle never goes stale.
package com.couchbase.lite;

import java.util.Collections;
import java.util.Map;

public class Document {
    private final Database database;
    private final String documentId;

    Document(Database database, String documentId) {
        this.database = database;
        this.documentId = documentId;
    }

    public String getId() {
        return documentId;
    }

    Database getDatabase() {
        return database;
    }

    /** The user properties plus _id and _rev; null while the document is new or deleted. */
    public Map<String, Object> getProperties() {
        Database.Rev rev = database.current(documentId);
        return rev == null || rev.deleted ? null : Collections.unmodifiableMap(Database.properties(rev));
    }

    /** A revision whose parent is the current one (none when the document is new or deleted). */
    public UnsavedRevision createRevision() {
        Database.Rev rev = database.current(documentId);
        boolean live = rev != null && !rev.deleted;
        return new UnsavedRevision(this, live ? rev.revId : null, live ? Database.properties(rev) : null);
    }

    /** Saves properties as the next revision; their "_rev" must name the current revision. */
    public void putProperties(Map<String, Object> properties) throws CouchbaseLiteException {
        Object parent = properties.get("_rev");
        database.save(documentId, parent == null ? null : parent.toString(), properties, false);
    }

    /** Lets the updater change a new revision and saves it, again from the top on a conflict. */
    public void update(DocumentUpdater updater) throws CouchbaseLiteException {
        while (true) {
            UnsavedRevision revision = createRevision();
            if (!updater.update(revision)) {
                return;
            }
            try {
                revision.save();
                return;
            } catch (CouchbaseLiteException e) {
                if (e.getStatus() != 409) {
                    throw e;
                }
            }
        }
    }

    /** Writes a deletion revision (a tombstone). */
    public void delete() throws CouchbaseLiteException {
        database.delete(documentId);
    }

    public interface DocumentUpdater {
        boolean update(UnsavedRevision newRevision);
    }
}
