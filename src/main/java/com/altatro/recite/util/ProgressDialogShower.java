/*
 * Builds a spinner ProgressDialog on the SpeechPlayer's activity with the download-sound title and
 * message, stores it in the shared progressDialog field and shows it. ProgressDialogDismisser
 * later closes that field. Failures, such as a finished activity, are only printed.
 */
package com.altatro.recite.util;

import android.app.ProgressDialog;

import com.altatro.recite.ResourceIds;

final class ProgressDialogShower implements Runnable {
    final SpeechPlayer player;

    ProgressDialogShower(SpeechPlayer player) {
        this.player = player;
    }

    public final void run() {
        try {
            // Overwrites the field without dismissing any dialog it already held.
            player.progressDialog = new ProgressDialog(player.activity);
            player.progressDialog.setTitle(player.activity.getString(ResourceIds.progs_download_sound));
            player.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            player.progressDialog.setMessage(player.activity.getString(ResourceIds.progs_download_sound_msg));
            player.progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
