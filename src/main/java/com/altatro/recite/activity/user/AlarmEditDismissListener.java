/*
 * Reacts to the dismissal of the dialog it is attached to by copying repeatDaysCopy into
 * repeatDays, then refreshing the adapter when one is set so the repeat cell redraws.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

final class AlarmEditDismissListener implements DialogInterface.OnDismissListener {

    final AlarmEditActivity activity;

    AlarmEditDismissListener(AlarmEditActivity activity) {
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
