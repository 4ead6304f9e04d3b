/*
 * Tells observers that sync authentication failed, with no payload; setChanged must come first or
 * notifyObservers does nothing.
 */
package com.altatro.recite.support;

import java.util.Observable;

final class AuthFailureObservable extends Observable {
    AuthFailureObservable() {
    }

    void notifyAuthFailure() {
        setChanged();
        notifyObservers();
    }
}
