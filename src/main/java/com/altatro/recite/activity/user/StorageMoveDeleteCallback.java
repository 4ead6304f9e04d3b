/*
 * Forwards progress of deleting the old data folder to the move task with flag 1, which switches
 * the progress dialog to its delete title.
 */
package com.altatro.recite.activity.user;

import com.altatro.dict.util.ProgressListener;

final class StorageMoveDeleteCallback implements ProgressListener {
    final StorageMoveTask task;

    StorageMoveDeleteCallback(StorageMoveTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(Integer progress) {
        task.reportProgress(new String[]{"update: ", progress.toString(), "1"});
    }
}
