/*
 * Forwards progress while a partly copied target is deleted after a failed copy; it uses flag 0,
 * so the dialog title is not changed.
 */
package com.altatro.recite.activity.user;

import com.altatro.dict.util.ProgressListener;

final class StorageMoveErrorCallback implements ProgressListener {
    final StorageMoveTask task;

    StorageMoveErrorCallback(StorageMoveTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(Integer progress) {
        task.reportProgress(new String[]{"update: ", progress.toString(), "0"});
    }
}
