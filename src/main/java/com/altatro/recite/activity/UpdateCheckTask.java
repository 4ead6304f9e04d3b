/*
 * Checks for newer book data and, when some exists, asks the user to fetch it. If the version
 * cache file is empty, it first fetches versions and stamps the check time. If a check is due, the
 * network is available and a last book is set, it queries updates for that book's words.db and
 * posts a ShowFetchDialogTask.
 */
package com.altatro.recite.activity;

import android.text.TextUtils;

import com.altatro.dict.util.NetUtils;
import com.altatro.dict.util.PrefListHelper;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;

import java.util.List;

final class UpdateCheckTask implements Runnable {
    final MainActivity activity;

    UpdateCheckTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        if (TextUtils.isEmpty(CacheFiles.readFile(CacheFiles.getVersionFilePath()))) {
            StudyWebApi.getUpdatedVersions(true, null, null);
            AppSettings.getInstance().setLongValue("key_recite_last_check_ver_time",
                    Long.valueOf(System.currentTimeMillis()));
        }
        if (AppSettings.getInstance().needsVersionCheck() && NetUtils.isNetworkAvailable() && !AppSettings.getInstance().isLastBookEmpty()) {
            List updatedFiles = StudyWebApi.getUpdatedVersions(false, AppSettings.getInstance().getLastLearnBookId(), "words.db");
            // The stored check time is moved forward by 172800000 ms (48 hours) from its stored
            // value rather than from now, so a stored time T becomes T plus 48 hours.
            AppSettings.getInstance().setLongValue("key_recite_last_check_ver_time", Long.valueOf(AppSettings.getInstance().getLongValue("key_recite_last_check_ver_time") + 172800000L));
            // isFinishing keeps the dialog from being posted to an activity that is closing.
            if (PrefListHelper.isNotEmpty(updatedFiles) && !activity.isFinishing()) {
                activity.runOnUiThread(new ShowFetchDialogTask(this, updatedFiles));
            }
        }
    }
}
