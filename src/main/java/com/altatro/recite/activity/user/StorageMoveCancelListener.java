/*
 * Button handler for the cannot-move alert that only cancels the dialog; the task reference is
 * kept but not read here.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class StorageMoveCancelListener implements android.content.DialogInterface.OnClickListener {
    final StorageMoveTask task;

    StorageMoveCancelListener(StorageMoveTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
