/*
 * Runnable that reloads the cache activity's list, reaching the activity through the delete task's
 * owner.
 */
package com.altatro.recite.activity.user;

/**
 * 更新listview
 */
final class CacheRefreshRunnable implements Runnable {
    final DeleteCacheTask deleteCacheTask;

    CacheRefreshRunnable(DeleteCacheTask task) {
        deleteCacheTask = task;
    }

    @Override
    public final void run() {
        deleteCacheTask.owner.activity.refreshList();
    }
}
