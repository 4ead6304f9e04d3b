// Stands in for the embedded document database library: opens the databases kept under the
// context's files directory, one file "<name>.cblite" each (see Database).
package com.couchbase.lite;

import java.io.File;
import java.io.IOException;

public class Manager {
    public static final ManagerOptions DEFAULT_OPTIONS = new ManagerOptions();

    private final File directory;

    public Manager(Context context, ManagerOptions options) throws IOException {
        directory = context.getFilesDir();
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Unable to create directory " + directory);
        }
    }

    public Database getDatabase(String name) throws CouchbaseLiteException {
        return Database.open(new File(directory, name + ".cblite"));
    }

    /** Every change is already on disk, so there is nothing to release. */
    public void close() {
    }
}
