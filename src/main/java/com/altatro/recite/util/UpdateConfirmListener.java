/*
 * Download button of the update dialog. It opens the progress dialog, creates an ApkDownloadTask
 * and stores it in the checker so that cancelling the progress dialog can reach it. The task then
 * starts with the APK url and version as its two arguments.
 */
package com.altatro.recite.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class UpdateConfirmListener implements OnClickListener {
    final UpdateChecker checker;
    final String apkUrl;
    final String version;

    UpdateConfirmListener(UpdateChecker checker, String apkUrl, String version) {
        this.checker = checker;
        this.apkUrl = apkUrl;
        this.version = version;
    }

    public final void onClick(DialogInterface dialog, int which) {
        checker.showDownloadProgressDialog();
        checker.downloadTask = new ApkDownloadTask(checker);
        checker.downloadTask.execute(new String[]{this.apkUrl, this.version});
    }
}
