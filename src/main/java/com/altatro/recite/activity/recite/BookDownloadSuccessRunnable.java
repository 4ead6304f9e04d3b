/*
 * UI-thread handling of a finished book download. It records the downloaded file version; then,
 * while the activity is alive, it refreshes the state, shows a success toast, closes the progress
 * dialog and starts BookDownloadWordsRunnable on the thread pool.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.view.ToastHelper;

final class BookDownloadSuccessRunnable implements Runnable {

    final BookDownloadListener listener;

    BookDownloadSuccessRunnable(BookDownloadListener bookDownloadListener) {
        this.listener = bookDownloadListener;
    }

    @Override
    public final void run() {
        // Saving the version has its own try, so a failure there is only printed and the screen
        // still updates.
        try {
            CacheFiles.saveVersion(this.listener.version);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // When the activity is finishing, the words sync and the final action are skipped.
            if (!this.listener.activity.isFinishing()) {
                this.listener.activity.sendDownloadStateMessage(this.listener.activity.bookId, this.listener.activity.bookEntity);
                ToastHelper.showSuccess(this.listener.activity.getApplicationContext(), this.listener.activity.getString(ResourceIds.download_book_success));
                this.listener.activity.dismissProgressDialog();
                ThreadPoolManager.getInstance().execute(new BookDownloadWordsRunnable(this));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
