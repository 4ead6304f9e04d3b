/*
 * When the watched view gains focus, sets the dialog window's soft input mode to
 * SOFT_INPUT_STATE_ALWAYS_VISIBLE so the keyboard shows with the dialog. Losing focus changes
 * nothing.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

final class UserProfileDialogFocusListener implements View.OnFocusChangeListener {

    final UserProfileActivity activity;
    final AlertDialog dialog;

    UserProfileDialogFocusListener(UserProfileActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 显示软键盘
        if (hasFocus) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
