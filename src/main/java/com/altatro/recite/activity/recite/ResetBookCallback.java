package com.altatro.recite.activity.recite;

import com.altatro.recite.util.ConfirmListener;

/**
 * Confirming calls loadBook with this book and a flag that is always false (reset). Cancel does nothing.
 */
final class ResetBookCallback implements ConfirmListener {
    final boolean resetFlag;
    final String bookId;
    final ReciteBookProgressActivity activity;

    ResetBookCallback(ReciteBookProgressActivity reciteBookProgressActivity, String id) {
        this.activity = reciteBookProgressActivity;
        this.bookId = id;
        this.resetFlag = false;
    }

    @Override
    public final void onConfirm() {
        this.activity.loadBook(this.bookId, this.resetFlag);
    }

    @Override
    public final void onCancel() {
    }
}
