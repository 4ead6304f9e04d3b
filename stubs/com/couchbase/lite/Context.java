// Stands in for the embedded document database library (its 1.x API): the host context that
// says where database files live.
package com.couchbase.lite;

import java.io.File;

public interface Context {
    File getFilesDir();
}
