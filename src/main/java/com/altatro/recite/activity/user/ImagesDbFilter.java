/*
 * Predicate that CacheLoadTask uses to find an images database: a file matches when its name
 * contains images.db anywhere. Only the first argument is read.
 */
package com.altatro.recite.activity.user;

import android.text.TextUtils;

import java.io.File;

final class ImagesDbFilter implements net.valtato.impl.function.Predicate {
    final CacheLoadTask owner;

    ImagesDbFilter(CacheLoadTask cacheloadtask) {
        owner = cacheloadtask;
    }

    private static boolean isImagesDb(File file) {
        return !TextUtils.isEmpty(file.getName()) && file.getName().contains("images.db");
    }

    @Override
    public final boolean test(Object obj, Object obj1) {
        return isImagesDb((File)obj);
    }
}
