/*
 * Bridges java.util.Observer to a task callback: on each update it ignores the arguments, reads
 * the current task from the DownloadObservable singleton and passes it to onTaskUpdated.
 */
package com.altatro.recite.support.service.download;

import java.util.Observable;
import java.util.Observer;

public abstract class TaskObserver implements Observer {

    @Override
    public void update(Observable observable, Object data) {
        DownloadTask task = DownloadObservable.getInstance().getTask();
        onTaskUpdated(task);
    }

    public abstract void onTaskUpdated(DownloadTask task);
}
