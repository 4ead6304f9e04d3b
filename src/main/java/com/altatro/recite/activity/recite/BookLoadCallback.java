/*
 * Supplies the books sorted by progress from ReviewManager as its result, then posts a UI-thread
 * runnable that either shows that list or shows the empty state.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.threading.ResultCallback;

import java.util.List;

/**
 * 书籍加载回调
 */
final class BookLoadCallback implements ResultCallback {

    final ReciteBookProgressActivity activity;

    BookLoadCallback(ReciteBookProgressActivity reciteBookProgressActivity) {
        this.activity = reciteBookProgressActivity;
    }

    @Override
    public final Object getResult() {
        return ReviewManager.getBooksSortedByProgress();
    }

    @Override
    public final void onResult(Object result) {
        try {
            // instanceof already rejects null, so a null or any non-List result leads to the empty
            // view.
            if (result != null && (result instanceof List)) {
                this.activity.runOnUiThread(new ShowBookListRunnable(this, (List) result));
            } else {
                this.activity.runOnUiThread(new ShowEmptyListRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
