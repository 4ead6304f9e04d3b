/*
 * Reacts to the dismissal of the repeat dialog by committing the edited working copy
 * repeatDaysCopy into repeatDays. It then notifies the adapter, if present, so the repeat cell
 * shows the new days.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class AlarmEditRepeatDismissListener implements DialogInterface.OnDismissListener {

    final AlarmEditActivity activity;

    AlarmEditRepeatDismissListener(AlarmEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.repeatDays.copyFrom(activity.repeatDaysCopy);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
