/*
 * Resumes once ReciteLoadTask completes. In a review session it dismisses the progress dialog,
 * clears the bitmap cache and loads the next card. Otherwise it either hides the loading view and
 * opens the current card's explanation when the task's flag is set, or loads the next card, and
 * then dismisses the dialog.
 */
package com.altatro.recite.activity.recite;

import android.view.View;

import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.support.ReviewManager;

/**
 * 背词上下文恢复执行体。
 */
final class ReciteResumeRunnable implements Runnable {

    /** 外部载入任务的宿主引用 */
    private final ReciteLoadTask parent;

    ReciteResumeRunnable(ReciteLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (parent.activity.isFromReview) {
            parent.activity.dismissProgressDialog();
            ReviewManager.getInstance();
            ReviewManager.clearBitmapCache();
            parent.activity.loadNextCard();
        } else {
            if (parent.flag) {
                parent.activity.loadingLayout.setVisibility(View.GONE);
                // Explanation mode 2 is used when the last answer was right, 1 otherwise.
                NavigationUtils.startCardExplain(parent.activity.getActivity(), parent.activity.currentCard.getQuestionCard(),
                        parent.activity.isAnswerRight == true ? 2 : 1);
            } else {
                parent.activity.loadNextCard();
            }
            parent.activity.dismissProgressDialog();
        }
    }
}
