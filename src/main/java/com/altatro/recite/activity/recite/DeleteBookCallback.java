package com.altatro.recite.activity.recite;

import com.altatro.recite.util.ConfirmListener;

/**
 * Confirming calls loadBook with this book and a flag that is always true (delete). Cancel does nothing.
 */
final class DeleteBookCallback implements ConfirmListener {
    final boolean flag;
    final String bookId;
    final ReciteBookProgressActivity activity;

    DeleteBookCallback(ReciteBookProgressActivity reciteBookProgressActivity, String id) {
        this.activity = reciteBookProgressActivity;
        this.bookId = id;
        this.flag = true;
    }

    @Override
    public final void onConfirm() {
        this.activity.loadBook(this.bookId, this.flag);
    }

    @Override
    public final void onCancel() {
    }
}
