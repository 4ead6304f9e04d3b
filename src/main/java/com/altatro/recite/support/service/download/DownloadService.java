/*
 * Downloads queued book image databases on the IntentService worker thread, one task after
 * another, until none is pending or a stop is requested. Each pass takes the newest pending row
 * from DownloadTasks and resumes or starts its transfer into a temporary file. It then stores the
 * outcome, clears the notification and informs DownloadObservable and local listeners. The static
 * state field is shared with ConnectivityReceiver and DownloadTasks, which end transfers through
 * requestStop.
 */
package com.altatro.recite.support.service.download;

import android.app.IntentService;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.altatro.dict.LocalStorage;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.ApiClient;
import com.altatro.recite.util.CacheFiles;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Downloads the queued book image databases one at a time.
 */
public class DownloadService extends IntentService {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_CANCELLED = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_DESTROYED = 5;
    public static final int STATE_PAUSED = 6;
    public static int state = STATE_IDLE;

    private ConnectivityReceiver connectivityReceiver;

    public DownloadService() {
        super("download");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Returns without work while state reads downloading. A pass sets STATE_COMPLETED when it
        // ends, whether normally or through an exception, which lets the next queued start request
        // through.
        if (state == STATE_DOWNLOADING)
            return;
        try {
            DownloadTask task;
            do {
                task = DownloadTasks.findNextPendingTask();
                if (task == null)
                    break;
                task.setNotification(new DownloadNotification(task,
                        JniApi.appcontext));
                DownloadObservable.getInstance().onTaskStarted(task);
                int result = downloadFile(task);
                // A cancelled task keeps status 2, below STATE_COMPLETED, so it is picked again
                // later and resumes from its .tmp file.
                task.setStatus(result);
                // A failed task's row is deleted, and its progress entry gives way to the failure
                // message for about 1.5 seconds.
                if (result == STATE_ERROR) {
                    DownloadTasks.deleteTask(task);
                    DownloadTasks.clearLastModified(task);
                    task.getNotification().cancel();
                    Thread.sleep(300);
                    DownloadNotification notification = new DownloadNotification(
                            task, JniApi.appcontext,
                            getString(ResourceIds.download_book_fail));
                    notification.showNotification();
                    Thread.sleep(1500);
                    notification.cancel();
                    DownloadObservable.getInstance().onTaskChanged(task);
                } else {
                    if (result == STATE_COMPLETED) {
                        DownloadTasks.clearLastModified(task);
                        CacheFiles.syncVersions(task.getId(),
                                "images.db");
                    }
                    DownloadTasks.updateTask(task);
                    DownloadObservable.getInstance().onTaskChanged(task);
                }
                task.getNotification().cancel();
                // Sent after every outcome with the book id, so screens showing that book can
                // refresh.
                LocalBroadcastManager.getInstance(this).sendBroadcast(
                        new Intent("com.altatro.book.download.image_finish")
                                .putExtra("show_book_id", task.getId()));
            } while (state != STATE_CANCELLED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset whatever the result; this also replaces STATE_CANCELLED.
        state = STATE_COMPLETED;
    }

    /**
     * addDownload calls this and then starts the service, so the current transfer stops, the loop
     * ends, and the queued request picks the newest pending task.
     */
    public static void requestStop() {
        state = STATE_CANCELLED;
    }

    private static int downloadFile(DownloadTask task) {
        // Setting this first also drops a cancel request made while nothing was transferring.
        state = STATE_DOWNLOADING;
        String downloadUrlString = task.getUrl();
        HttpURLConnection urlConnection;
        try {
            File file = new File(task.getPath());
            // A size of 0 means unknown: the row is saved, then the length comes from ApiClient
            // and stays on the task object until a later updateTask.
            if (task.getFileSize() == 0) {
                DownloadTasks.updateTask(task);
                int contentLength = ApiClient
                        .getContentLength(downloadUrlString);
                task.setFileSize(contentLength);
            }
            CacheFiles.ensureDir(file.getParent());
            URL url = new URL(downloadUrlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("User-Agent",
                    ApiClient.getInstance().userAgent);
            urlConnection.setRequestProperty("EudicUserAgent",
                    ApiClient.getInstance().userAgent);
            String authorization = null;
            try {
                URI downUri = new URI(downloadUrlString);
                authorization = ApiClient.buildAuthHeader(downUri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            urlConnection.setRequestProperty("Authorization", authorization);
            // Bytes land in path plus .tmp and are renamed only after the stream ends, so the
            // final path never holds a partial file.
            File tmpFile = new File(file.getAbsolutePath() + ".tmp");
            if (tmpFile.exists()) {
                // With 1048576 bytes already in the .tmp file, this sends bytes=1048576-.
                urlConnection.setRequestProperty("Range",
                        "bytes=" + tmpFile.length() + "-");
            }
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            SharedPreferences preference = PreferenceManager
                    .getDefaultSharedPreferences(JniApi.appcontext);
            // Sends the Last-Modified saved for this URL on the previous attempt, or an empty
            // string. Under HTTP rules the server then returns 206 only if the file is unchanged,
            // and 200 with the full body otherwise.
            urlConnection.setRequestProperty("If-Range",
                    preference.getString(downloadUrlString, ""));
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(30000);
            urlConnection.connect();
            final String lastModified = urlConnection
                    .getHeaderField("Last-Modified");
            SharedPreferences.Editor editor = preference.edit();
            editor.putString(downloadUrlString, lastModified);
            editor.commit();
            final InputStream inputStream = urlConnection.getInputStream();
            // For a 206 reply this is the remaining length; zero or less ends the attempt as
            // STATE_ERROR.
            int total = urlConnection.getContentLength();
            if (total <= 0) {
                throw new RuntimeException("unknown file size ");
            } else if (inputStream == null) {
                throw new RuntimeException("stream is null");
            }
            File fileStorage = new File(LocalStorage.getLibraryPath());
            fileStorage.mkdir();
            BufferedOutputStream out;
            double current = 0;
            // A 206 reply appends and counts the bytes already on disk as done. Example: 4000000
            // bytes on disk plus a reply length of 6000000 gives a total of 10000000 and starts at
            // 40%. Any other code truncates the file and starts from 0.
            if (urlConnection.getResponseCode() == 206) {
                out = new BufferedOutputStream(new FileOutputStream(tmpFile,
                        true));
                current = tmpFile.length();
                total += current;
            } else {
                out = new BufferedOutputStream(new FileOutputStream(tmpFile));
            }
            byte[] buffer = new byte[8192];
            do {
                // Polled before each read of up to 8192 bytes; on cancel the .tmp file stays for a
                // later resume.
                if (DownloadService.state == STATE_CANCELLED) {
                    out.close();
                    return STATE_CANCELLED;
                }
                int numread = inputStream.read(buffer);
                if (numread <= 0) {
                    break;
                }
                out.write(buffer, 0, numread);
                current += numread;
                // Example: 5120000 of 10000000 gives 51. The task, notification and observers are
                // updated only when the whole percent rises.
                int progress = (int) (current / total * 100);
                if (progress > task.getProgress()) {
                    task.setProgress(progress);
                    task.getNotification().updateProgress(progress);
                    DownloadObservable.getInstance().onTaskChanged(task);
                }
            } while (true);
            out.flush();
            out.close();
            inputStream.close();
            tmpFile.renameTo(file);
            return STATE_COMPLETED;
        } catch (Exception e) {
            // A connect timeout of 10 s, a read timeout of 30 s, a missing length or any I/O
            // failure all end here and return STATE_ERROR.
            e.printStackTrace();
        }
        return STATE_ERROR;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // IntentService stops itself once its queue is empty, so the receiver only listens while
        // the service lives. STATE_DESTROYED lets the next start pass the guard.
        unregisterReceiver(connectivityReceiver);
        state = STATE_DESTROYED;
    }
}
