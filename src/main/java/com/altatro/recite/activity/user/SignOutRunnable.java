/*
 * Finishes sign-out once the final sync is done. It hides the progress dialog and spinner, clears
 * needsRefresh, and blanks the stored user name, password, user id and access token. It then sends
 * the local broadcast com.altatro.login_out and requests a sync stop.
 */
package com.altatro.recite.activity.user;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.support.ReplicationSyncManager;
import com.altatro.recite.support.SyncTrigger;

final class SignOutRunnable implements Runnable {

    final SyncProgressRunnable parent;

    SignOutRunnable(SyncProgressRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The activity is reached through the chain that created this runnable:
        // SyncProgressRunnable, then SyncObserver, then SignOutClickListener.
        parent.observer.listener.activity.dismissProgressDialog();
        parent.observer.listener.activity.setProgressBarIndeterminateVisibility(false);
        parent.observer.listener.activity.needsRefresh = false;

        // Each credential is overwritten with an empty string rather than removed.
        JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserName", "");
        JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_Password", "");
        JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserId", "");
        JniApi.setAppSetting(JniApi.ptr_SqlDb(), "tool_auth_AccessToken", "");
        LocalBroadcastManager.getInstance(parent.observer.listener.activity).sendBroadcast(new Intent("com.altatro.login_out"));
        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYN_STOP, null);
    }
}
