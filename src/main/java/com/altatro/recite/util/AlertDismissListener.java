/*
 * Reports every dismissal of the dialog to the callback as a cancel, whether a button, the back
 * key or code closed it.
 */
package com.altatro.recite.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

final class AlertDismissListener implements OnDismissListener {
    final ConfirmListener callback;

    AlertDismissListener(ConfirmListener callback) {
        this.callback = callback;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.callback.onCancel();
    }
}
