// Stands in for the embedded document database library: its error, unchecked, with an HTTP-like
// status (404 not found, 409 conflict, 500 storage failure).
package com.couchbase.lite;

public class CouchbaseLiteException extends RuntimeException {
    private final int status;

    public CouchbaseLiteException(String message, int status) {
        super(message);
        this.status = status;
    }

    public CouchbaseLiteException(String message, Throwable cause, int status) {
        super(message, cause);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
