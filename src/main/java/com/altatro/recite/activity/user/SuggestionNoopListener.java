/*
 * Dialog button handler with an empty body; pressing the button only closes the dialog through the
 * dialog's own default behaviour.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class SuggestionNoopListener implements DialogInterface.OnClickListener {
    final SuggestionActivity activity;

    SuggestionNoopListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // ignore
    }
}
