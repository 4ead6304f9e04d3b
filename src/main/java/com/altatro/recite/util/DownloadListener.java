package com.altatro.recite.util;

/**
 * Progress of a file download. onStart and onFinish come from DownloadTask around the download;
 * the downloader calls the others.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int percent);

    /**
     * Asked while the file is read; true stops the download.
     */
    boolean isCancelled();

    void onCancelled();

    void onSuccess();

    void onFailure();

    void onFinish();
}
