/*
 * On a dialog button click, starts a DictCopyTask with no arguments and a DownloadTaskCallback
 * pointing back to this listener, so this listener's callback gets onConfirm when the copy
 * completes.
 */
package com.altatro.dict;

import android.app.Activity;
import android.content.DialogInterface;

import com.altatro.recite.util.ConfirmListener;

final class StartDownloadClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        new DictCopyTask(activity, new DownloadTaskCallback(this)).execute(new String[0]);
    }


    final Activity activity;
    final ConfirmListener callback;

    StartDownloadClickListener(final Activity activity, final ConfirmListener callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
