/*
 * Runs on the UI thread after a book reset or delete finishes. It closes the progress dialog, then
 * shows the loading state.
 */
package com.altatro.recite.activity.recite;

final class BookResetDoneRunnable implements Runnable {
    final BookResetRunnable task;

    BookResetDoneRunnable(BookResetRunnable bookResetRunnable) {
        this.task = bookResetRunnable;
    }

    @Override
    public final void run() {
        this.task.activity.dismissProgressDialog();
        this.task.activity.showLoading();
    }
}
