/*
 * Dialog button handler that only dismisses the dialog it belongs to; the stored activity
 * reference is not read by onClick.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class FindPasswordDismissListener implements DialogInterface.OnClickListener {
    final FindPasswordActivity activity;

    FindPasswordDismissListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
