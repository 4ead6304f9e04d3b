/*
 * Last UI-thread step of a successful book download, posted by BookDownloadWordsRunnable after the
 * versions are synced. It refreshes the download state and then acts on the action code the
 * listener was created with.
 */
package com.altatro.recite.activity.recite;

import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.NavigationUtils;

final class BookDownloadFinishRunnable implements Runnable {

    private final BookDownloadWordsRunnable words;

    BookDownloadFinishRunnable(BookDownloadWordsRunnable bookDownloadWordsRunnable) {
        this.words = bookDownloadWordsRunnable;
    }

    @Override
    public final void run() {
        this.words.success.listener.activity.sendDownloadStateMessage(this.words.success.listener.activity.bookId, this.words.success.listener.activity.bookEntity);
        // Action 1 sends the book stats and opens the card list, action 3 only opens the card
        // list, action 2 reloads the book details, and any other value does nothing.
        switch (this.words.success.listener.action) {
            case 1:
                String bookId = this.words.success.listener.activity.bookId;
                boolean z = false;
                // The flag passed to sendBookStats is true only when no words database is cached
                // for the book and the book is the last learned one; for example, no cached
                // database and a matching id give true.
                if (!CacheFiles.hasWordsDb(this.words.success.listener.activity.bookId)) {
                    AppSettings.getInstance();
                    if (AppSettings.isLastLearnBookId(this.words.success.listener.activity.bookId)) {
                        z = true;
                    }
                }
                ReviewManager.sendBookStats(bookId, z, this.words.success.listener.activity.handler);
                // falls through: the card list is opened as well
            case 3:
                // The card list title is read from the current text of the top center view.
                NavigationUtils.startCardList(this.words.success.listener.activity.getActivity(), this.words.success.listener.activity.bookId, ((TextView) this.words.success.listener.activity.findViewById(IdResources.top_center_view)).getText().toString());
                return;
            case 2:
                this.words.success.listener.activity.loadBookDetails();
                return;
            default:
                return;
        }
    }
}
