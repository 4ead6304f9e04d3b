/*
 * Android context for Couchbase Lite that reports CacheFiles.cbResDir as its files directory in
 * place of the app's default files directory.
 */
package com.altatro.recite.support.cache;

import android.content.Context;

import com.couchbase.lite.android.AndroidContext;
import com.altatro.recite.util.CacheFiles;

import java.io.File;

public final class AndroidDbContext extends AndroidContext {
    public AndroidDbContext(Context context) {
        super(context);
    }

    @Override
    public final File getFilesDir() {
        // A new File is built on every call from the current static path value.
        return new File(CacheFiles.cbResDir);
    }
}
