/*
 * Works through AsyncTask. doInBackground streams the response body to a file off the main thread
 * and publishes whole percentages, while onProgressUpdate and onPostExecute run on the main thread
 * to update and then close the checker's dialog. It reads downloadDialog and activity directly
 * from the UpdateChecker it was given, so both must be set before the task runs. A null result,
 * from a non-200 reply or an I/O error, becomes a failure toast.
 */
package com.altatro.recite.util;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.altatro.dict.LocalStorage;
import com.altatro.recite.ResourceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's apk into the temp folder while the checker's progress dialog shows
 * the percentage, then hands the file to the package installer. Params are the url and the
 * version. A cancelled task stops between two reads.
 */
final class ApkDownloadTask extends AsyncTask {
    final UpdateChecker checker;

    ApkDownloadTask(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    protected Object doInBackground(Object... object) {
        String[] params = (String[]) object;
        // Expects a String array whose index 1 names the file, so version 2.1 gives recite-2.1.apk
        // in the temp folder.
        File apkFile = new File(LocalStorage.getTempPath(), "recite-" + params[1] + ".apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(params[0]).openConnection();
            // 10 seconds to connect and 30 seconds between reads, so a stalled server ends in an
            // IOException and a null result.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Any status other than 200 returns before the output file is opened.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // This is -1 when the server sends no length; progress is then never published and the
            // dialog keeps its starting value.
            int contentLength = conn.getContentLength();
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(apkFile);
            try {
                byte buf[] = new byte[1024];
                int len;
                long downloaded = 0;
                while ((len = in.read(buf)) != -1) {
                    // Checked after each read, so a cancel takes effect within one 1 KB block, and
                    // the inner finally still closes both streams.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buf, 0, len);
                    downloaded += len;
                    if (contentLength > 0) {
                        // For example, 512000 of 2048000 bytes gives 25; because downloaded is a
                        // long, the multiplication by 100 does not overflow for large files.
                        publishProgress((int) (downloaded * 100 / contentLength));
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return apkFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // The outer finally runs on every path, including the early returns, so the
                // connection is always released.
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // Runs on the main thread with the Integer passed to publishProgress.
        checker.downloadDialog.setProgress((Integer) values[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Dismissed before the result is checked, so the dialog closes on success and on failure
        // alike.
        checker.downloadDialog.dismiss();
        if (result == null) {
            Toast.makeText(checker.activity, ResourceIds.toast_download_apk_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file uri with the package-archive MIME type lets the system installer handle the
        // downloaded apk.
        intent.setDataAndType(Uri.fromFile((File) result), "application/vnd.android.package-archive");
        checker.activity.startActivity(intent);
    }
}
