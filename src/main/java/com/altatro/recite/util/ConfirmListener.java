package com.altatro.recite.util;

/**
 * Answer to a confirm dialog: the positive button calls onConfirm, the negative one or a dismiss
 * calls onCancel.
 */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
