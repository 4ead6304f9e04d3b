/*
 * File test that matches any file whose name contains "images.db" anywhere. For example,
 * "images.db-journal" matches as well; the second argument is ignored.
 */
package com.altatro.recite.support;

import android.text.TextUtils;

import java.io.File;

import net.valtato.impl.function.Predicate;

final class ImagesDbFilter implements Predicate {
    ImagesDbFilter() {
    }

    @Override
    public final boolean test(Object objectA, Object objectB) {
        boolean matches = false;
        // The object must be a non-null File, or the cast and the getName() call throw.
        File file = (File) objectA;
        if (!TextUtils.isEmpty(file.getName())) {
            if (file.getName().contains("images.db")) {
                matches = true;
            }
        }
        return matches;
    }
}
