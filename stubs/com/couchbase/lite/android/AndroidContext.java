// Stands in for the embedded document database library: the Android host context.
package com.couchbase.lite.android;

import com.couchbase.lite.Context;

import java.io.File;

public class AndroidContext implements Context {
    private final android.content.Context wrappedContext;

    public AndroidContext(android.content.Context wrappedContext) {
        this.wrappedContext = wrappedContext;
    }

    @Override
    public File getFilesDir() {
        return wrappedContext.getFilesDir();
    }
}
