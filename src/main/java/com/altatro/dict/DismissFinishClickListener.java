/*
 * On a dialog button click, calls the optional ConfirmListener's onCancel and then finishes the
 * activity whether or not a listener exists, so the activity closes even without a callback.
 */
package com.altatro.dict;

import android.app.Activity;
import android.content.DialogInterface;

import com.altatro.recite.util.ConfirmListener;

final class DismissFinishClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCancel();
        }
        activity.finish();
    }


    final ConfirmListener callback;
    final Activity activity;

    DismissFinishClickListener(final ConfirmListener callback, final Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }
}
