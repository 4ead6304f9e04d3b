/*
 * Reasons for requestSync: start now, start conditionally for app or review, or stop.
 */
package com.altatro.recite.support;

public enum SyncTrigger {
    SYNC_NOW,
    SYNC_BY_APP,
    SYNC_BY_REVIEW,
    SYN_STOP;
}
