/*
 * Asks for the soft keyboard when a view gains focus, using InputMethodManager with SHOW_IMPLICIT.
 * Losing focus does nothing.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class UserProfileBuilderFocusListener implements View.OnFocusChangeListener {

    final UserProfileActivity activity;
    final AlertDialog.Builder builder;

    UserProfileBuilderFocusListener(UserProfileActivity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 显示软键盘
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
            // decline to show the keyboard.
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
