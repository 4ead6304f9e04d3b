/*
 * Drives the app-update flow for an activity. An UpdateCheckTask checks for a new version, either
 * silently when the stored last-check time is missing or more than a day old, or on demand behind
 * a spinner. showUpdateAvailableDialog offers the download; confirming it opens a horizontal
 * progress dialog and starts an ApkDownloadTask stored in downloadTask. Cancelling that dialog
 * cancels the task through this shared field. The dialog and task fields are package-private
 * because listeners in this package read and write them directly.
 */
package com.altatro.recite.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.altatro.recite.ResourceIds;

/**
 * APK更新检查器
 * 负责检查版本更新、下载APK以及显示更新对话框
 */
public final class UpdateChecker {
    
    /**
     * Supplies preferences, strings and the window for every dialog built here.
     */
    Activity activity;

    /**
     * checkingDialog is the spinner shown for manual checks, and downloadDialog is the 0–100 bar
     * for the APK download.
     */
    ProgressDialog checkingDialog;
    ProgressDialog downloadDialog;
    /**
     * Null until UpdateConfirmListener starts a download; DownloadCancelListener checks it for
     * null before cancelling.
     */
    ApkDownloadTask downloadTask;
    
    /**
     * Preference key for the epoch-ms time of the last check; the default 0 means no check is
     * recorded.
     */
    public static final String LAST_UPDATE_CHECK_KEY = "key_last_update_check_time";

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    private long getLastUpdateCheckTime() {
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getLong(LAST_UPDATE_CHECK_KEY, 0);
    }

    /**
     * Runs a silent check (argument "") when no time is stored or more than 86400000 ms (24 h)
     * have passed. For example, a check stored 25 h ago qualifies and one stored 23 h ago does
     * not. This method only reads the key.
     */
    public final void checkUpdateIfNeeded() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        long lastCheckTime = settings.getLong(LAST_UPDATE_CHECK_KEY, 0);
        long now = System.currentTimeMillis();

        if (lastCheckTime == 0 || now - lastCheckTime > 86400000L) {
            UpdateCheckTask updateCheckTask = new UpdateCheckTask(this);
            updateCheckTask.execute("");
        }
    }
    
    /**
     * Shows the spinner first, then passes "show-toast" to the task, which sets this run apart
     * from the silent "" run.
     */
    public final void checkUpdateManually() {
        String message = activity.getString(ResourceIds.progress_check_update);
        showCheckingDialog(message);
        new UpdateCheckTask(this).execute("show-toast");
    }

    /**
     * Dismisses any earlier spinner before replacing the field, so repeated manual checks don't
     * stack dialogs.
     */
    private void showCheckingDialog(String message) {
        if (checkingDialog != null) {
            checkingDialog.dismiss();
        }
        
        checkingDialog = new ProgressDialog(activity);
        checkingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        checkingDialog.setMessage(message);
        checkingDialog.setIndeterminate(true);
        checkingDialog.setCancelable(true);
        checkingDialog.show();
    }

    /**
     * The title is the update title plus ": " and the version. Download hands the url and version
     * to UpdateConfirmListener.
     */
    public final void showUpdateAvailableDialog(String version, String updateMessage, String downloadUrl) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(
                activity.getString(ResourceIds.alert_title_update) + ": " + version);
        alertDialog
                .setMessage(activity.getString(ResourceIds.alert_update_message_prefix)
                        + updateMessage);
        
        alertDialog
                .setButton(DialogInterface.BUTTON_POSITIVE,
                        activity.getString(ResourceIds.alert_download),
                        new UpdateConfirmListener(this, downloadUrl, version));
        alertDialog
                .setButton(DialogInterface.BUTTON_NEGATIVE,
                        activity.getString(ResourceIds.alert_cancel),
                        new NoOpClickListener(this));
        alertDialog.show();
    }

    /**
     * Each call creates a new dialog and overwrites the field. Back or cancel triggers
     * DownloadCancelListener.
     */
    public final void showDownloadProgressDialog() {
        downloadDialog = new ProgressDialog(activity);
        downloadDialog.setTitle(activity.getString(ResourceIds.alert_download_update_apk));
        downloadDialog.setMessage(activity.getString(ResourceIds.progress_download_update));
        downloadDialog.setIndeterminate(false);
        downloadDialog.setMax(100);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCancelable(true);
        downloadDialog.setOnCancelListener(new DownloadCancelListener(this));
        downloadDialog.show();
    }
}
