/*
 * Result callback from the recite settings that stores the chosen boolean through
 * AppSettings.setSyncWifi; both true and false are saved as given.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.ResultListener;

final class ReciteSettingSyncWifiListener implements ResultListener {

    private final ReciteSettingActivity activity;

    ReciteSettingSyncWifiListener(ReciteSettingActivity reciteSettingActivity) {
        this.activity = reciteSettingActivity;
    }

    @Override
    public final void onResult(boolean chosen) {
        AppSettings.getInstance().setSyncWifi(chosen);
    }
}
