/*
 * Negative button of the update dialog: it does nothing itself, and the platform still closes the
 * dialog after the click.
 */
package com.altatro.recite.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class NoOpClickListener implements OnClickListener {
    final UpdateChecker checker;

    NoOpClickListener(UpdateChecker checker) {
        this.checker = checker;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
