/*
 * OK handler for the successful-send dialog that finishes the suggestion activity held by the
 * task, closing that screen.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class SuggestionFinishListener implements DialogInterface.OnClickListener {
    final SuggestionSendTask task;

    SuggestionFinishListener(SuggestionSendTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        task.activity.finish();
    }
}
