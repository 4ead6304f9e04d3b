// Stands in for the embedded document database library: one row of a query result.
package com.couchbase.lite;

import com.couchbase.lite.support.Json;
import com.couchbase.lite.support.LazyJsonObject;

import java.nio.charset.StandardCharsets;

public class QueryRow {
    private final Database database;
    private final String documentId;
    private final Object key;
    private final String valueJson;
    private Object value;

    QueryRow(Database database, String documentId, Object key, String valueJson) {
        this.database = database;
        this.documentId = documentId;
        this.key = key;
        this.valueJson = valueJson;
    }

    Object getKey() {
        return key;
    }

    public String getDocumentId() {
        return documentId;
    }

    public Document getDocument() {
        return database.getDocument(documentId);
    }

    /** The emitted value; a JSON object comes back as a LazyJsonObject. */
    public synchronized Object getValue() {
        if (value == null && valueJson.startsWith("{")) {
            value = new LazyJsonObject(valueJson.getBytes(StandardCharsets.UTF_8));
        } else if (value == null) {
            value = Json.parse(valueJson);
        }
        return value;
    }
}
