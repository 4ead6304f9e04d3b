/*
 * Calls the activity's initData on the UI thread after a CacheReceiver broadcast.
 */
package com.altatro.recite.activity.user;

final class ReceiverRefreshTask
    implements Runnable {
    final CacheReceiver receiver;

    ReceiverRefreshTask(CacheReceiver cachereceiver) {
        receiver = cachereceiver;
    }

    @Override
    public final void run() {
        receiver.activity.initData();
    }
}
