/*
 * Wraps a completed/total pair in a fresh ProgressEvent and passes it to every observer;
 * setChanged is needed or notifyObservers does nothing.
 */
package com.altatro.recite.support;

import java.util.Observable;

final class ProgressObservable extends Observable {
    void notifyProgress(int i, int i2) {
        ProgressEvent progressEvent = new ProgressEvent();
        progressEvent.completed = i;
        progressEvent.total = i2;
        setChanged();
        notifyObservers(progressEvent);
    }
}
