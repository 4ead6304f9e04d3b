/*
 * Dialog button handler that closes the dialog and then ends the whole process through
 * System.exit(0), discarding all of the app's in-memory state, static fields included. Exceptions
 * raised inside the try block are only logged.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;
import android.content.Intent;

final class SwitchStorageRestartListener implements android.content.DialogInterface.OnClickListener {
    final SwitchLocalStorageActivity activity;

    SwitchStorageRestartListener(SwitchLocalStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            System.exit(0);
            Intent i = activity.getBaseContext()
                    .getPackageManager()
                    .getLaunchIntentForPackage(
                            activity.getBaseContext().getPackageName()
                    );
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
