package com.altatro.recite.support.service.download;

import java.util.Observable;

/**
 * Tells the observers (TaskObserver) about the image download that DownloadService is running.
 */
public final class DownloadObservable extends Observable {
    private static DownloadObservable instance;
    private DownloadTask task;

    public static synchronized DownloadObservable getInstance() {
        if (instance == null) {
            instance = new DownloadObservable();
        }
        return instance;
    }

    /**
     * The task of the latest notice.
     */
    public DownloadTask getTask() {
        return task;
    }

    public void onTaskStarted(DownloadTask task) {
        onTaskChanged(task);
    }

    public void onTaskChanged(DownloadTask task) {
        this.task = task;
        setChanged();
        notifyObservers(task);
    }
}
