/*
 * Stores each boolean this ResultListener receives as the show-sentence-translate option in the
 * AppSettings singleton, passing the value through unchanged with no other effect.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.ResultListener;

final class ShowSentenceTranslateToggleListener implements ResultListener {
    final ReciteSettingActivity activity;

    ShowSentenceTranslateToggleListener(ReciteSettingActivity reciteSettingActivity) {
        this.activity = reciteSettingActivity;
    }

    @Override
    public final void onResult(boolean result) {
        AppSettings.getInstance().setShowSentenceTranslate(result);
    }
}
