/*
 * Reloads the cache manager screen on any broadcast it receives, ignoring the intent, by posting
 * ReceiverRefreshTask to the UI thread.
 */
package com.altatro.recite.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CacheReceiver extends BroadcastReceiver {
    final CacheMangeActivity activity;

    CacheReceiver(CacheMangeActivity cachemangeactivity) {
        activity = cachemangeactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.runOnUiThread(new ReceiverRefreshTask(this));
    }
}
