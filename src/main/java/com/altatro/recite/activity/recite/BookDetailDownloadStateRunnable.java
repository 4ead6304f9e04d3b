/*
 * Wraps sendDownloadStateMessage, called with the activity's current book id and entity, as a
 * Runnable so the refresh can be posted or scheduled.
 */
package com.altatro.recite.activity.recite;

final class BookDetailDownloadStateRunnable implements Runnable {

    private final BookDetailActivity activity;

    BookDetailDownloadStateRunnable(BookDetailActivity bookDetailActivity) {
        this.activity = bookDetailActivity;
    }

    @Override
    public final void run() {
        this.activity.sendDownloadStateMessage(this.activity.bookId, this.activity.bookEntity);
    }
}
