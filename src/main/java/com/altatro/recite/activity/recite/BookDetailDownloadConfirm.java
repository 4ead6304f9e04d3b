/*
 * Answers the confirm dialog raised by BookDetailDownloadPrompt, and reaches the activity and book
 * through the prompt's runnable and its click listener. Both answers clear isCardListShown, which
 * BookDetailTaskObserver reads to decide whether progress also goes to the dialog.
 */
package com.altatro.recite.activity.recite;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.service.download.DownloadService;
import com.altatro.recite.support.service.download.DownloadTask;
import com.altatro.recite.support.service.download.DownloadTasks;
import com.altatro.recite.util.ConfirmListener;
import com.altatro.recite.view.ToastHelper;

final class BookDetailDownloadConfirm implements ConfirmListener {

    private final BookDetailDownloadPrompt prompt;

    BookDetailDownloadConfirm(BookDetailDownloadPrompt downloadPrompt) {
        this.prompt = downloadPrompt;
    }

    @Override
    public final void onCancel() {
        this.prompt.runnable.listener.activity.isCardListShown = false;
        // Cancel leaves the download that was already queued and only tells the user with a toast.
        ToastHelper.showInfo(this.prompt.runnable.listener.activity.getApplicationContext(), this.prompt.runnable.listener.activity.getString(ResourceIds.download_images_add_toast));
    }

    @Override
    public final void onConfirm() {
        String bookId = this.prompt.runnable.listener.book.id;
        // Confirm stops the running service, deletes any existing task for this book id and then
        // restarts the service, so the delete happens while the service is stopped.
        DownloadService.requestStop();
        DownloadTask task = DownloadTasks.findTaskById(bookId);
        if (task != null) {
            DownloadTasks.deleteTask(task);
        }
        DownloadTasks.startDownloadService(JniApi.appcontext);
        this.prompt.runnable.listener.activity.isCardListShown = false;
        // Refreshes the download-state views for this book after the task changes.
        this.prompt.runnable.listener.activity.sendDownloadStateMessage(this.prompt.runnable.listener.book.id, this.prompt.runnable.listener.book);
    }
}
