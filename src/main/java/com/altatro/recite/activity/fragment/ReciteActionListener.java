/*
 * Confirm, cancel and extra actions; the finish dialog's two button handlers call onConfirm and
 * onCancel.
 */
package com.altatro.recite.activity.fragment;

public interface ReciteActionListener {
    public void onConfirm();

    public void onCancel();

    public void onExtra();
}
