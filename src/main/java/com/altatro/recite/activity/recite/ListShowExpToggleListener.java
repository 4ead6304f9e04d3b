/*
 * Stores each boolean this ResultListener receives as the list-show-exp option in the AppSettings
 * singleton, passing the value through unchanged with no other effect.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.ResultListener;

final class ListShowExpToggleListener implements ResultListener {
    final ReciteSettingActivity activity;

    ListShowExpToggleListener(ReciteSettingActivity reciteSettingActivity) {
        this.activity = reciteSettingActivity;
    }

    @Override
    public final void onResult(boolean result) {
        AppSettings.getInstance().setListShowExp(result);
    }
}
