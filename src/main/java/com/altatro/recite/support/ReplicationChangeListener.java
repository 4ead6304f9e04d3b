/*
 * Handles each change event of the pull and push replications: it shows a sync error notification
 * for the "existing change tracker" case, raises an auth-failure notice on HTTP 401, shows or
 * clears the ongoing sync notification, and always forwards completed and total change counts to
 * the manager's progress observers. ReplicationIdleObserver answers the auth notice by re-logging
 * in and restarting sync.
 */
package com.altatro.recite.support;

import android.app.NotificationManager;
import android.content.Context;

import com.couchbase.lite.replicator.Replication;
import com.altatro.recite.ResourceIds;

import org.apache.http.client.HttpResponseException;

final class ReplicationChangeListener implements Replication.ChangeListener {
    final ReplicationSyncManager owner;
    ReplicationChangeListener(ReplicationSyncManager replicationSyncManager) {
        this.owner = replicationSyncManager;
    }
    @Override
    public final void changed(Replication.ChangeEvent changeEvent) {
        Replication source = changeEvent.getSource();
        if (changeEvent.getError() != null) {
            Throwable error = changeEvent.getError();
            if (error.getMessage() != null && error.getMessage().contains("existing change tracker")) {
                this.owner.showSyncNotification("Replication Event", String.format("Sync error: %s:", new Object[]{error.getMessage()}));
            }
            // A 401 means the server refused the credentials; the manager's auth observers,
            // registered by SyncRunnable, react to it.
            if ((error instanceof HttpResponseException) && ((HttpResponseException) error).getStatusCode() == 401) {
                this.owner.authObservable.notifyAuthFailure();
            }
        }
        try {
            // With nothing pending or all changes done, notification 100 is cancelled; otherwise
            // it is shown at most once every 600000 ms (10 minutes). A failure here is printed so
            // the progress update below still runs.
            if (source.getChangesCount() <= 0 || source.getCompletedChangesCount() >= source.getChangesCount()) {
                ((NotificationManager) this.owner.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(100);
            } else if (System.currentTimeMillis() - this.owner.lastNotifyTime > 600000) {
                this.owner.showSyncNotification(this.owner.context.getString(ResourceIds.sync_title), this.owner.context.getString(ResourceIds.sync_msg));
                this.owner.lastNotifyTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every event, after an error too, so ProgressFinishObserver can see completed
        // equal to total.
        this.owner.updateProgress(source.getCompletedChangesCount(), source.getChangesCount());
    }
}
