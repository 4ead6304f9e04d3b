/*
 * Posts a user suggestion to the app support endpoint on a background thread and reports whether
 * it was accepted. onPreExecute shows a non-cancelable spinner. doInBackground builds a
 * URL-encoded form from the two string arguments plus app and device details. onPostExecute
 * dismisses the spinner and shows a dialog: only an HTTP 200 reply gives the success message with
 * an OK button that closes the activity, and any other outcome shows the failure message with no
 * button set here.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.altatro.recite.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class SuggestionSendTask extends AsyncTask {
    final SuggestionActivity activity;

    private ProgressDialog progressDialog;

    SuggestionSendTask(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... object) {
        String result = sendSuggestion((String[]) object);
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    /**
     * params[0] is sent as both the name and email fields and params[1] as the q field; the method
     * returns "ok" only for status 200, and an empty string for any other status or an exception.
     */
    private String sendSuggestion(String... params) {
        HttpClient client = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(com.altatro.dict.AppConfig.SERVER + "/api/v2/appsupport/sendsuggestion");
        try {
            List<NameValuePair> values = new ArrayList<NameValuePair>(2);
            values.add(new BasicNameValuePair("name", params[0]));
            values.add(new BasicNameValuePair("email", params[0]));
            values.add(new BasicNameValuePair("qtype", "改进建议"));
            values.add(new BasicNameValuePair("q", params[1]));

            // The product field joins app name, version name, SDK level and device model, for
            // example "App Android Ver 2.1 ; System Version:19; Model:X".
            String versionName = "";
            PackageManager pm = activity.getPackageManager();
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), 0);
            versionName = info.versionName;

            String Mob = String.format("%1$s Android Ver %2$s", activity
                    .getString(R.string.app_name), versionName);
            StringBuilder b = new StringBuilder();
            b.append("System Version:" + Build.VERSION.SDK_INT + "; ");
            b.append("Model:" + Build.MODEL);
            Mob = Mob + " ; " + b.toString();
            values.add(new BasicNameValuePair("product", Mob));

            // Form values are encoded as UTF-8, so non-ASCII text such as the qtype value is sent
            // intact.
            UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(values, "utf-8");
            httppost.setEntity(p_entity);

            HttpResponse response = client.execute(httppost);
            if (response.getStatusLine().getStatusCode() == 200) {
                return "ok";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection manager is shut down on every path, including the early return on
            // success.
            client.getConnectionManager().shutdown();
        }
        return "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog
                .setMessage(activity.getString(R.string.suggest_send_progress_text));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void showResult(String result) {
        progressDialog.dismiss();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .create();
        dialog.setTitle(activity.getString(R.string.app_name));

        // Comparing with the literal "ok" works because sendSuggestion returns either "ok" or an
        // empty string, never null.
        if (result.equals("ok")) {
            dialog.setMessage(activity
                    .getString(R.string.suggest_send_success_alert));
            dialog.setButton(activity.getString(android.R.string.ok),
                    new SuggestionFinishListener(this));
        } else {
            dialog.setMessage(activity
                    .getString(R.string.suggest_send_fail_alert));
        }

        dialog.show();
    }
}
