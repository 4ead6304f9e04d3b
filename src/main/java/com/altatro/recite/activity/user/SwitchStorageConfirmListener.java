/*
 * Confirm handler for moving storage. After closing the dialog it asks the download service and
 * the replication sync to stop, then starts a StorageMoveTask, whose constructor shows the
 * progress dialog on the main thread.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

import com.altatro.recite.support.ReplicationSyncManager;
import com.altatro.recite.support.SyncTrigger;
import com.altatro.recite.support.service.download.DownloadService;

final class SwitchStorageConfirmListener implements android.content.DialogInterface.OnClickListener {
    final SwitchLocalStorageActivity activity;

    SwitchStorageConfirmListener(SwitchLocalStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        DownloadService.requestStop();
        ReplicationSyncManager.getInstance()
                .requestSync(SyncTrigger.SYN_STOP, null);
        new StorageMoveTask(activity)
                .execute(new String[0]);
    }
}
