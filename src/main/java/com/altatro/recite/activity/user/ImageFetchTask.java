/*
 * Runs on the thread pool and asks StudyWebApi for updated images.db versions of the last learned
 * book. Only a non-empty list reaches the UI thread, as an ImageFetchDialogTask.
 */
package com.altatro.recite.activity.user;

import com.altatro.dict.util.PrefListHelper;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;

import java.util.List;

final class ImageFetchTask
    implements Runnable {
    final CacheListUpdateTask owner;

    ImageFetchTask(CacheListUpdateTask cachelistupdatetask) {
        owner = cachelistupdatetask;
    }

    @Override
    public final void run() {
        List list = StudyWebApi.getUpdatedVersions(false, AppSettings.getInstance().getLastLearnBookId(), "images.db");
        if (PrefListHelper.isNotEmpty(list)) {
            owner.owner.activity.runOnUiThread(new ImageFetchDialogTask(this, list));
        }
    }
}
