/*
 * Dialog button listener that forwards a click to the optional ConfirmListener's onCancel; it does
 * not dismiss the dialog or touch any activity itself.
 */
package com.altatro.dict;

import android.content.DialogInterface;

import com.altatro.recite.util.ConfirmListener;

final class DismissCallbackClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCancel();
        }
    }


    final ConfirmListener callback;

    DismissCallbackClickListener(final ConfirmListener callback) {
        this.callback = callback;
    }
}
