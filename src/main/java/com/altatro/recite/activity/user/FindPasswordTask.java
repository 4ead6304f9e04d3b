/*
 * Requests a password reset on a background thread and shows the outcome. onPreExecute opens a
 * non-cancelable spinner that showResult later dismisses. doInBackground hands the first string
 * argument to StudyWebApi.requestPasswordReset. onPostExecute shows the returned text in a dialog
 * whose OK button finishes the activity, while a null reply yields an error toast and leaves the
 * activity open.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.altatro.recite.R;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.view.ToastHelper;

final class FindPasswordTask extends AsyncTask {
    final FindPasswordActivity activity;

    private ProgressDialog progressDialog;

    FindPasswordTask(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The varargs array is cast to String[], so execute must be called with String arguments,
        // and the first one is sent to the API.
        String result = requestPassword((String[]) params);
        return result;
    }

    @Override
    protected void onPostExecute(Object param) {
        showResult((String) param);
    }

    private static String requestPassword(String... params) {
        return StudyWebApi.requestPasswordReset(params[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(R.string.dialog_loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void showResult(String result) {
        progressDialog.dismiss();
        if (result != null) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .create();
            dialog.setTitle(activity.getString(R.string.app_name));
            dialog.setMessage(result);
            dialog.setButton(activity.getString(android.R.string.ok),
                    new FindPasswordFinishListener(this));
            dialog.show();
        } else
            ToastHelper.showError(activity.getApplicationContext(),
                    activity.getString(R.string.login_forgotpw_fail));
    }
}
