/*
 * Single shared tracker that sorts image URLs into ready and pending sets, notifies observers with
 * no argument on each add, and reports when the ready set reaches the limit given to reset.
 */
package com.altatro.recite.observer;

import java.util.HashMap;
import java.util.Observable;

public final class ImageUrlTracker extends Observable {
    private static ImageUrlTracker instance = null;
    /**
     * The maps act as sets, so a repeated URL does not raise the size.
     */
    private HashMap readyUrls = new HashMap();
    private HashMap pendingUrls = new HashMap();
    private int limit;

    public static synchronized ImageUrlTracker getInstance() {
        if (instance == null) {
            instance = new ImageUrlTracker();
        }
        return instance;
    }

    public final void reset(int i) {
        readyUrls.clear();
        pendingUrls.clear();
        limit = i;
    }

    public final synchronized void addUrl(String url, boolean state) {
        if (state)
            readyUrls.put(url, "imageUrl");
        else
            pendingUrls.put(url, "imageUrl");
        setChanged();
        notifyObservers();
    }

    public final boolean isFull() {
        // The limit starts at 0, so this is true until reset sets a positive limit.
        return readyUrls.size() >= limit;
    }

    public final boolean hasPending() {
        return pendingUrls.size() > 0;
    }
}
