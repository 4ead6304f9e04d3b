/*
 * Watches replication progress and, once every change is done, stops both replications, detaches
 * itself and sends the sync-finish intent through LocalBroadcastManager. Any exception on the way
 * is printed, not rethrown, so the caller notifying observers carries on.
 */
package com.altatro.recite.support;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Observable;
import java.util.Observer;

final class ProgressFinishObserver implements Observer {
    final SyncRunnable syncTask;
    ProgressFinishObserver(SyncRunnable syncRunnable) {
        this.syncTask = syncRunnable;
    }
    @Override
    public final void update(Observable observable, Object data) {
        try {
            ProgressEvent progressEvent = (ProgressEvent) data;
            // Total must be positive, so a 0/0 reading before any work counts as unfinished; e.g.
            // 40/40 ends the sync while 39/40 waits.
            if (progressEvent.total > 0 && progressEvent.completed == progressEvent.total) {
                this.syncTask.owner.stopReplications();
                this.syncTask.owner.getProgressObservable().deleteObserver(this);
                LocalBroadcastManager.getInstance(this.syncTask.owner.context).sendBroadcast(new Intent("com.altatro.sync_finish"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
