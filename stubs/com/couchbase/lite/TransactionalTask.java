// Stands in for the embedded document database library: work run by Database.runInTransaction;
// returning true commits it.
package com.couchbase.lite;

public interface TransactionalTask {
    boolean run();
}
