/*
 * On a dialog button click, notifies the optional ConfirmListener's onConfirm and then finishes
 * the activity whether or not a listener exists, so the callback runs before the activity starts
 * closing.
 */
package com.altatro.dict;

import android.app.Activity;
import android.content.DialogInterface;

import com.altatro.recite.util.ConfirmListener;

final class ConfirmFinishClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onConfirm();
        }
        activity.finish();
    }


    final ConfirmListener callback;
    final Activity activity;

    ConfirmFinishClickListener(final ConfirmListener callback, final Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }
}
