/*
 * Turns any notification into a call to onStateChanged with the shared image tracker's current
 * full and pending state, ignoring the source and argument.
 */
package com.altatro.recite.observer;

import java.util.Observable;
import java.util.Observer;

public abstract class StateObserver implements Observer {

    @Override
    public void update(Observable observable, Object o) {
        onStateChanged(ImageUrlTracker.getInstance().isFull(), ImageUrlTracker.getInstance().hasPending());
    }

    public abstract void onStateChanged(boolean isFull, boolean hasPending);
}
