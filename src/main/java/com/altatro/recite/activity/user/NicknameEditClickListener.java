/*
 * Confirms the nickname edit dialog. It reads the EditText and calls saveNickname only when the
 * text is non-empty and differs from the original name, so a blank or unchanged entry does
 * nothing.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

final class NicknameEditClickListener implements DialogInterface.OnClickListener {

    final UserProfileActivity activity;
    final EditText input;
    final String original;

    NicknameEditClickListener(UserProfileActivity activity, EditText input, String original) {
        this.activity = activity;
        this.input = input;
        this.original = original;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String value = input.getText().toString();
        if (TextUtils.isEmpty(value)) return;
        // The comparison is exact, so a trailing space or a case change counts as a new name.
        if (value.equals(original)) return;
        // 更新用户名
        activity.saveNickname(value);
    }
}
