/*
 * One replication progress reading: changes completed out of the total.
 */
package com.altatro.recite.support;

public final class ProgressEvent {
    public int completed;
    public int total;
}
