/*
 * On an auth-failure notice it stops both replications, stops listening, and starts sync again
 * only if StudyWebApi.refreshSyncLogin returns true; any exception is printed.
 */
package com.altatro.recite.support;

import java.util.Observable;
import java.util.Observer;

final class ReplicationIdleObserver implements Observer {
    final SyncRunnable syncTask;

    ReplicationIdleObserver(SyncRunnable syncRunnable) {
        this.syncTask = syncRunnable;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        try {
            this.syncTask.owner.stopReplications();
            this.syncTask.owner.getAuthObservable().deleteObserver(this);
            if (StudyWebApi.refreshSyncLogin()) {
                this.syncTask.owner.startSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
