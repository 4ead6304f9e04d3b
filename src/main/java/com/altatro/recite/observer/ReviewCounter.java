package com.altatro.recite.observer;

import com.altatro.recite.util.AppSettings;

import java.util.Observable;

/**
 * Counts non-reviewed records and, after more than ten calls, notifies observers with that count
 * as a negative Integer and sets a settings flag.
 */
public final class ReviewCounter extends Observable {

    private int pendingCount = 0;
    private int callCount = 0;

    public final void record(boolean reviewed) {
        int count = 0;
        if (!reviewed) {
            // A reviewed record adds 0 and a non-reviewed one adds -1, so the count is never
            // positive.
            count--;
        }
        pendingCount = pendingCount + count;
        callCount++;
        if (callCount > 10) {
            if (pendingCount == 0) {
                // With no misses, counting resumes at 5, so the next check comes six calls later.
                callCount = 5;
            } else {
                AppSettings.getInstance().setFlag("key_recite_show_bottom_setting_case");
                System.out.println("Value changed to new value: " + pendingCount);
                setChanged();
                // For example, eleven calls with three false records send -3.
                notifyObservers(Integer.valueOf(pendingCount));
                pendingCount = 0;
                callCount = 0;
            }
        }
    }
}
