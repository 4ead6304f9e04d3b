/*
 * Cancel handler for the move confirmation: redrawing the list puts the check back on the current
 * path before the dialog closes.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class SwitchStorageRefreshListener implements android.content.DialogInterface.OnClickListener {
    final SwitchLocalStorageActivity activity;

    SwitchStorageRefreshListener(SwitchLocalStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.adapter.notifyDataSetChanged();
        dialog.cancel();
    }
}
