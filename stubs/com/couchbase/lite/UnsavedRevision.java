// Stands in for the embedded document database library: a new revision being prepared on top
// of the revision that was current when it was created.
package com.couchbase.lite;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnsavedRevision {
    private final Document document;
    private final String parentRevId;
    private Map<String, Object> properties;

    UnsavedRevision(Document document, String parentRevId, Map<String, Object> properties) {
        this.document = document;
        this.parentRevId = parentRevId;
        this.properties = properties != null ? properties : new LinkedHashMap<String, Object>();
        this.properties.put("_id", document.getId());
    }

    /** Replaces every property whose name does not start with "_"; _id and _rev stay. */
    public void setUserProperties(Map<String, Object> userProperties) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_id", document.getId());
        if (parentRevId != null) {
            map.put("_rev", parentRevId);
        }
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        properties = map;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = new LinkedHashMap<>(properties);
    }

    /** Fails with status 409 when another revision was saved since this one was created. */
    public void save() throws CouchbaseLiteException {
        document.getDatabase().save(document.getId(), parentRevId, properties, false);
    }
}
