/*
 * Forwards copy progress to the move task, tagging it with flag 0 so the progress dialog keeps its
 * copy title.
 */
package com.altatro.recite.activity.user;

import com.altatro.dict.util.ProgressListener;

final class StorageMoveCopyCallback implements ProgressListener {
    final StorageMoveTask task;

    StorageMoveCopyCallback(StorageMoveTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(Integer progress) {
        task.reportProgress(new String[]{"update: ", progress.toString(), "0"});
    }
}
