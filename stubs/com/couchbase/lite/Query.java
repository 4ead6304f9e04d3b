// Stands in for the embedded document database library: a query on a view, with optional
// inclusive start and end keys.
package com.couchbase.lite;

public class Query {
    private final View view;
    private Object startKey;
    private Object endKey;

    Query(View view) {
        this.view = view;
    }

    public void setStartKey(Object startKey) {
        this.startKey = startKey;
    }

    public void setEndKey(Object endKey) {
        this.endKey = endKey;
    }

    /** A snapshot of the matching rows; later writes do not change it. */
    public QueryEnumerator run() throws CouchbaseLiteException {
        return view.query(startKey, endKey);
    }
}
