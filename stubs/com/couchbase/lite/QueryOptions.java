// Stands in for the embedded document database library: options of getAllDocs (none are read).
package com.couchbase.lite;

public class QueryOptions {
}
