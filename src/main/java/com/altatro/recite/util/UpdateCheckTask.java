package com.altatro.recite.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.StudyWebApi;

import org.json.JSONObject;

/**
 * Asks the server's checkversion for the latest version, answered as {"version", "message",
 * "url"}, and offers it when it is newer than the installed one. The manual check passes
 * "show-toast" and is also told when nothing is newer or the check failed.
 */
final class UpdateCheckTask extends AsyncTask {
    final UpdateChecker checker;

    private boolean showToast;

    UpdateCheckTask(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    protected Object doInBackground(Object... object) {
        showToast = "show-toast".equals(object[0]);
        return StudyWebApi.checkAppVersion();
    }

    @Override
    protected void onPostExecute(Object result) {
        Activity activity = checker.activity;
        if (checker.checkingDialog != null) {
            checker.checkingDialog.dismiss();
        }
        try {
            // A null answer (no connection) or a malformed one counts as a failed check.
            JSONObject json = new JSONObject((String) result);
            String version = json.getString("version");
            // Only an answered check restarts the one-day interval of checkUpdateIfNeeded.
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putLong(UpdateChecker.LAST_UPDATE_CHECK_KEY, System.currentTimeMillis()).commit();
            String current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            if (compareVersion(version, current) > 0) {
                checker.showUpdateAvailableDialog(version, json.optString("message"), json.getString("url"));
            } else if (showToast) {
                Toast.makeText(activity, ResourceIds.toast_not_new_version, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (showToast) {
                Toast.makeText(activity, ResourceIds.toast_update_check_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Compares dotted version names number by number, so 1.10 is newer than 1.9 and 1.0 equals
     * 1.0.0.
     */
    private static int compareVersion(String version, String current) {
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = (i < a.length ? Integer.parseInt(a[i]) : 0) - (i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
