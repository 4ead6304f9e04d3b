/*
 * Handles the positive button of the dialog built by showConfirmDialogWithButtons: it calls the
 * callback's onConfirm and then dismisses the dialog, printing any exception instead of throwing
 * it.
 */
package com.altatro.recite.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class AlertOkListener implements OnClickListener {
    final ConfirmListener callback;
    final AlertDialog dialog;

    AlertOkListener(ConfirmListener callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The callback runs first, so if onConfirm throws, dismiss is skipped.
            this.callback.onConfirm();
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
