package com.altatro.recite.support.service.alarmSupport;

import android.widget.Toast;

/**
 * Keeps one toast on screen: a new one cancels the one shown before.
 */
public final class ToastUtils {
    private static Toast current;

    public static void setToast(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
    }
}
