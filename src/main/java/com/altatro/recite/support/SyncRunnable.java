/*
 * Body of the sync thread: it calls ReciteDocumentStore.migrateUnAuthDocuments for the current
 * user, starts the replications, then registers a ReplicationIdleObserver for auth failures and,
 * for progress, either the caller's observer or, when none was given, a ProgressFinishObserver.
 * Observers are added after startReplications, which leaves the observables as they are, so they
 * attach to the instances the listeners notify.
 */
package com.altatro.recite.support;

import com.altatro.recite.support.cache.ReciteDocumentStore;
import com.altatro.recite.util.AppSettings;

import java.util.Observer;

final class SyncRunnable implements Runnable {
    final ReplicationSyncManager owner;
    final Observer observer;

    SyncRunnable(ReplicationSyncManager replicationSyncManager, Observer observer) {
        this.owner = replicationSyncManager;
        this.observer = observer;
    }

    @Override
    public final void run() {
        ReciteDocumentStore.migrateUnAuthDocuments(AppSettings.getUserId());
        this.owner.startReplications();
        this.owner.getAuthObservable().addObserver(new ReplicationIdleObserver(this));
        if (this.observer != null) {
            this.owner.getProgressObservable().addObserver(this.observer);
        } else {
            this.owner.getProgressObservable().addObserver(new ProgressFinishObserver(this));
        }
    }
}
