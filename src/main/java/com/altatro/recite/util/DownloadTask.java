package com.altatro.recite.util;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.threading.ThreadPoolManager;

/**
 * Downloads a book's word list on a worker thread. The listener hears onStart first and onFinish
 * last, whatever the outcome.
 */
public class DownloadTask {
    private DownloadListener listener;

    public void start(final String bookId, final boolean force, DownloadListener downloadListener) {
        listener = downloadListener;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DownloadListener current = listener;
                current.onStart();
                try {
                    StudyWebApi.downloadBookWords(bookId, force, current);
                } finally {
                    current.onFinish();
                }
            }
        });
    }

    /**
     * Drops the listener once the download is over.
     */
    public void release() {
        listener = null;
    }
}
