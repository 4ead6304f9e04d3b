/*
 * Applies a book flag through ReviewManager, then repairs the last-learned-book settings in
 * AppSettings. With the flag true, which the delete confirmation sends, the book's cache directory
 * is deleted. If that book was the last one learned, its settings are cleared and refilled from
 * the stored last-learn config when one exists. With the flag false and the book last learned,
 * only the unit is set to the key for unit 0. Both paths reset the ReviewManager instance when one
 * exists.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.entities.BookLastLearnConfigDocument;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;

final class BookResetRunnable implements Runnable {
    final boolean flag;
    final String bookId;
    final ReciteBookProgressActivity activity;

    BookResetRunnable(ReciteBookProgressActivity reciteBookProgressActivity, String id, boolean resetFlag) {
        this.activity = reciteBookProgressActivity;
        this.bookId = id;
        this.flag = resetFlag;
    }

    @Override
    public final void run() {
        try {
            ReviewManager.setBookFlag(this.bookId, this.flag);
            if (this.flag) {
                if (AppSettings.getInstance().isLastLearnBookId(this.bookId)) {
                    // The settings are cleared first, so when no last-learn config is found they
                    // stay empty, with the id set to a dash instead of naming this book.
                    AppSettings.getInstance().setLastLearnBookUnit("");
                    AppSettings.getInstance().setLastLearnBookId("-");
                    AppSettings.getInstance().setLastLearnBookName("");
                    ReviewManager manager = ReviewManager.getInstance();
                    if (manager != null) {
                        manager.reset();
                    }
                    BookLastLearnConfigDocument document = ReviewManager.findLastLearnConfig();
                    if (document != null) {
                        AppSettings.getInstance().setLastLearnBookId(document.getBookId());
                        AppSettings.getInstance().setLastLearnBookUnit(document.getUnit());
                        AppSettings.getInstance().setLastLearnBookName(document.getBookName());
                    }
                }
                // With the flag true this runs for every book, whether or not it was the last one
                // learned.
                CacheFiles.deleteBookDir(this.bookId);
            } else if (AppSettings.getInstance().isLastLearnBookId(this.bookId)) {
                AppSettings.getInstance().setLastLearnBookUnit(CacheFiles.makeKey(this.bookId, 0));
                ReviewManager manager = ReviewManager.getInstance();
                if (manager != null) {
                    manager.reset();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The done callback is posted whether every step succeeded or an exception was logged.
        this.activity.getActivity().runOnUiThread(new BookResetDoneRunnable(this));
    }
}
