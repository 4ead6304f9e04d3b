/*
 * Dialog button listener that turns a press of the negative button into ConfirmListener.onCancel.
 * The dialog and the button index are ignored. onCancel may also arrive when the dialog closes, so
 * listeners may see it more than once.
 */
package com.altatro.recite.activity;

import android.content.DialogInterface;

import com.altatro.recite.util.ConfirmListener;

/**
 * Negative button of BaseRootActivity.showConfirmDialog: hands the choice to the listener.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {
    final BaseRootActivity activity;
    final ConfirmListener listener;

    NegativeClickListener(BaseRootActivity activity, ConfirmListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With a null listener the press is simply ignored here.
        if (listener != null) {
            listener.onCancel();
        }
    }
}
