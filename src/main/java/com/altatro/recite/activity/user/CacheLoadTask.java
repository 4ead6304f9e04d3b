/*
 * Turns the book resource cache directory into the list of cached books for the cache manager
 * screen. getResult keeps each subdirectory whose measured size is above zero and that holds a
 * file whose name includes images.db. It records each kept directory's size in the activity's
 * cacheSizeMap under the directory name, then resolves the kept names to books through
 * CardRepository. onResult posts CacheListUpdateTask with that list to the UI thread, or
 * EmptyListTask when the result is null.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.threading.ResultCallback;

import java.io.File;
import java.util.ArrayList;

final class CacheLoadTask implements ResultCallback {
    final CacheMangeActivity activity;

    CacheLoadTask(CacheMangeActivity cachemangeactivity) {
        activity = cachemangeactivity;
    }

    @Override
    public final Object getResult() {
        ArrayList arraylist = null;
        File file = new File(CacheFiles.bookResDir);
        // A missing directory leaves the result null, which onResult turns into the empty state.
        if (file.exists()) {
            File[] files = file.listFiles();
            ArrayList arraylist1 = new ArrayList();
            int k = files.length;
            int j = 0;
            while (j < k) {
                File entry = files[j];
                try {
                    // A failure while measuring or listing one entry only skips that entry; the
                    // loop goes on with the next.
                    long l = CacheFiles.getDirectorySize(entry);
                    if (l > 0L) {
                        int i;
                        if (net.valtato.impl.Iterators.from(entry.listFiles()).filterWhere(new ImagesDbFilter(this)).toList().size() > 0) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        if (i != 0) {
                            try {
                                arraylist1.add(entry.getName());
                                activity.cacheSizeMap.put(entry.getName(), l);
                            } catch (NumberFormatException numberformatexception) {
                                numberformatexception.printStackTrace();
                            }
                        }
                    }
                } catch (Exception exception) {
                    // entries that cannot be measured are skipped
                }
                j++;
            }

            // With no qualifying directory the repository lookup is skipped and null is returned.
            if (CollectionUtils.isNotEmpty(arraylist1))
                arraylist = CardRepository.findBooksByIds(arraylist1);
        }
        return arraylist;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj != null) {
            obj = (ArrayList)obj;
            activity.runOnUiThread(new CacheListUpdateTask(this, ((ArrayList) (obj))));
            return;
        } else {
            activity.runOnUiThread(new EmptyListTask(this));
            return;
        }
    }
}
