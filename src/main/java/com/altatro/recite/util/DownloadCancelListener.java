/*
 * When the user cancels the APK download progress dialog, this cancels the checker's download task
 * with interruption, if a task has been started.
 */
package com.altatro.recite.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class DownloadCancelListener implements OnCancelListener {
    final UpdateChecker checker;

    DownloadCancelListener(UpdateChecker checker) {
        this.checker = checker;
    }

    public final void onCancel(DialogInterface dialog) {
        if (checker.downloadTask != null) {
            checker.downloadTask.cancel(true);
        }
    }
}
