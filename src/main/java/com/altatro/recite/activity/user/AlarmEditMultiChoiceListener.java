/*
 * Records each checkbox toggle of a multi-choice dialog into repeatDaysCopy by item index.
 * repeatDays stays untouched until the dismiss listener copies the edits across.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class AlarmEditMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final AlarmEditActivity activity;

    AlarmEditMultiChoiceListener(AlarmEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        activity.repeatDaysCopy.setDay(which, isChecked);
    }
}
