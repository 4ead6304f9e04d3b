/*
 * Runs on the UI thread once a cache scan finds books. It swaps in the new book list, refreshes
 * the adapter, and hides both the progress view and the empty-state layout. It may then start an
 * image update check on the thread pool.
 */
package com.altatro.recite.activity.user;

import android.view.View;

import com.altatro.dict.util.NetUtils;
import com.altatro.recite.IdResources;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.threading.ThreadPoolManager;

import java.util.ArrayList;

final class CacheListUpdateTask implements Runnable {
    final CacheLoadTask owner;
    final ArrayList fileList;

    CacheListUpdateTask(CacheLoadTask cacheloadtask, ArrayList arraylist) {
        owner = cacheloadtask;
        fileList = arraylist;
    }

    @Override
    public final void run() {
        owner.activity.bookList = fileList;
        owner.activity.listAdapter.notifyDataSetChanged();
        owner.activity.progressView.setVisibility(View.GONE);
        owner.activity.findViewById(IdResources.empty_layout).setVisibility(View.GONE);
        // All four must hold: a last book is set, the network is up, the weekly version check is
        // due, and that book's images database exists in the cache.
        if (!AppSettings.getInstance().isLastBookEmpty() && NetUtils.isNetworkAvailable() && AppSettings.getInstance().needsVersionCheck() && CacheFiles.hasImagesDb(AppSettings.getInstance().getLastLearnBookId())) {
            ThreadPoolManager.getInstance().execute(new ImageFetchTask(this));
        }
    }
}
