/*
 * Forwards each sync progress notification to the UI thread as a SyncProgressRunnable, passing the
 * notification data as the progress value.
 */
package com.altatro.recite.activity.user;

import java.util.Observable;
import java.util.Observer;

final class SyncObserver implements Observer {

    final SignOutClickListener listener;

    SyncObserver(SignOutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void update(Observable observable, Object data) {
        listener.activity.runOnUiThread(new SyncProgressRunnable(this, data));
    }
}
