package com.altatro.recite.activity;

/**
 * Told when an explanation window closes.
 */
public interface CloseListener {
    void onClose();
}
