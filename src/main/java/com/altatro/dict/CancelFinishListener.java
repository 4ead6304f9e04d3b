/*
 * Reacts to a dialog being cancelled, for example by the back key. It calls the optional
 * ConfirmListener's onCancel and then finishes the activity whether or not a listener exists, so
 * the callback runs while the activity is still alive.
 */
package com.altatro.dict;

import android.app.Activity;
import android.content.DialogInterface;

import com.altatro.recite.util.ConfirmListener;

final class CancelFinishListener implements DialogInterface.OnCancelListener {

    public final void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onCancel();
        }
        activity.finish();
    }


    final ConfirmListener callback;
    final Activity activity;

    CancelFinishListener(final ConfirmListener callback, final Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }
}
