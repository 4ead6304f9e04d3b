// Stands in for the embedded document database library: manager options (none are read).
package com.couchbase.lite;

public class ManagerOptions {
}
