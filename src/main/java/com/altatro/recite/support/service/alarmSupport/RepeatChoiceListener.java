package com.altatro.recite.support.service.alarmSupport;

import android.content.DialogInterface;

/**
 * A day ticked or cleared in RepeatPreference's dialog goes into its pending days.
 */
final class RepeatChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final RepeatPreference preference;

    RepeatChoiceListener(RepeatPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        preference.pendingDays.setDay(which, isChecked);
    }
}
