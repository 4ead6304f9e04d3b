package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

/**
 * Focus listener bound to a dialog builder. It acts only when the watched view gains focus, never
 * on focus loss.
 */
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
            builder.create().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
