/*
 * Handler for the cannot-move alert's ignore button. It clears the storage lock, logging any
 * failure, then starts a fresh move task on the same activity, and that task reuses the selected
 * path already stored there.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

import com.altatro.dict.LocalStorage;

final class StorageMoveRetryListener implements android.content.DialogInterface.OnClickListener {
    final StorageMoveTask task;

    StorageMoveRetryListener(StorageMoveTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            LocalStorage.removeLock();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new StorageMoveTask(task.activity).execute(new String[0]);
    }
}
