/*
 * Stores each boolean this ResultListener receives as the answer-click audio option in the
 * AppSettings singleton, passing the value through unchanged with no other effect.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.ResultListener;

final class AnswerClickAudioToggleListener implements ResultListener {
    final ReciteSettingActivity activity;

    AnswerClickAudioToggleListener(ReciteSettingActivity reciteSettingActivity) {
        this.activity = reciteSettingActivity;
    }

    @Override
    public final void onResult(boolean result) {
        AppSettings.getInstance().setAnswerClickAudio(result);
    }
}
