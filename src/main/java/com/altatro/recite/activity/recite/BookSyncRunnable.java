package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReplicationSyncManager;
import com.altatro.recite.support.SyncTrigger;

/**
 * Asks for a review sync once the book's statistics are shown. The sync manager decides by its
 * own rules (login, Wi-Fi setting, interval) whether it runs.
 */
final class BookSyncRunnable implements Runnable {
    final BookDetailActivity activity;

    BookSyncRunnable(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_BY_REVIEW, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
