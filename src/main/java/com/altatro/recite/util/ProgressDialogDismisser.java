/*
 * Closes the SpeechPlayer's download progress dialog if one exists and clears the shared field, so
 * a later run skips it and ProgressDialogShower can store a new one.
 */
package com.altatro.recite.util;

final class ProgressDialogDismisser implements Runnable {
    final SpeechPlayer player;

    ProgressDialogDismisser(SpeechPlayer player) {
        this.player = player;
    }

    public final void run() {
        try {
            if (player.progressDialog != null) {
                player.progressDialog.dismiss();
                this.player.progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
