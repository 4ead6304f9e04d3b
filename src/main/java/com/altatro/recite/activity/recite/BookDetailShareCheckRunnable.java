/*
 * Background step after a successful share: it asks StudyWebApi to add 5 gold and posts
 * BookDetailShareRewardRunnable only if the call returns true.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.StudyWebApi;

final class BookDetailShareCheckRunnable implements Runnable {

    final BookDetailShareListener listener;

    BookDetailShareCheckRunnable(BookDetailShareListener bookDetailShareListener) {
        this.listener = bookDetailShareListener;
    }

    @Override
    public final void run() {
        try {
            // On false or an exception, no share time is saved, so a later share on the same day
            // tries again.
            if (StudyWebApi.addUserGold(5)) {
                this.listener.activity.runOnUiThread(new BookDetailShareRewardRunnable(this));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
