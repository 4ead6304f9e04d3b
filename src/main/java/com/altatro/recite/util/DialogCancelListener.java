/*
 * Handles the negative button of the dialog built by showConfirmDialog: it calls the callback's
 * onCancel and then dismisses the dialog, printing any exception instead of throwing it.
 */
package com.altatro.recite.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DialogCancelListener implements OnClickListener {
    final ConfirmListener callback;
    final AlertDialog dialog;

    DialogCancelListener(ConfirmListener callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface i, int j) {
        try {
            // The callback runs first, so if onCancel throws, dismiss is skipped.
            this.callback.onCancel();
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
