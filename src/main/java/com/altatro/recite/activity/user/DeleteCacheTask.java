/*
 * Removes one book's cached images off the UI thread. It drops any pending download task for the
 * book, deletes its images database, then posts a refresh unless the activity is finishing.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.service.download.DownloadService;
import com.altatro.recite.support.service.download.DownloadTask;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.util.CacheFiles;

final class DeleteCacheTask
    implements Runnable {
    final DeleteCacheCallback owner;

    DeleteCacheTask(DeleteCacheCallback deletecachecallback) {
        owner = deletecachecallback;
    }

    @Override
    public final void run() {
        try {
            DownloadTask downloadtask = DownloadTasks.findTaskById(owner.book.id);
            if (downloadtask != null) {
                DownloadService.requestStop();
                DownloadTasks.deleteTask(downloadtask);
                CacheFiles.deleteImagesTempFile(owner.book.id);
            }
            // The download service is started whether or not this book had a task.
            DownloadTasks.startDownloadService(owner.activity);
        } catch (Exception downloadException) {
            downloadException.printStackTrace();
        }
        // Kept in its own try, so a failure in the download steps above still lets the database be
        // deleted.
        try {
            CacheFiles.deleteImagesDb(owner.book.id);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (!owner.activity.isFinishing()) {
            owner.activity.runOnUiThread(new CacheRefreshRunnable(this));
        }
    }
}
