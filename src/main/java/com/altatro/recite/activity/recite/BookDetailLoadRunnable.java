/*
 * First step of selecting a book: it saves the book id and name as the selection, using an empty
 * name when no entity is loaded, then posts BookDetailRefreshRunnable to the UI thread.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReviewManager;

final class BookDetailLoadRunnable implements Runnable {

    final BookDetailActivity activity;

    BookDetailLoadRunnable(BookDetailActivity bookDetailActivity) {
        this.activity = bookDetailActivity;
    }

    @Override
    public final void run() {
        ReviewManager.saveBookSelection(this.activity.bookId, this.activity.bookEntity != null ? this.activity.bookEntity.name : "");
        this.activity.runOnUiThread(new BookDetailRefreshRunnable(this));
    }
}
