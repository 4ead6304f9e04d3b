/*
 * Starts sign-out when its dialog button is pressed. It shows a non-cancelable progress dialog,
 * sets needsRefresh, requests a sync stop, then requests an immediate sync. SyncObserver follows
 * that sync's progress until SignOutRunnable clears the credentials.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

import com.altatro.recite.R;
import com.altatro.recite.support.ReplicationSyncManager;
import com.altatro.recite.support.SyncTrigger;

final class SignOutClickListener implements DialogInterface.OnClickListener {

    final UserProfileActivity activity;

    SignOutClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface mDialog, int mWhich) {
        activity.showNonCancelableProgressDialog(activity, activity.getString(R.string.alert_sign_out_button));
        activity.needsRefresh = true;

        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYN_STOP, null);


        ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_NOW, new SyncObserver(this));
    }
}
