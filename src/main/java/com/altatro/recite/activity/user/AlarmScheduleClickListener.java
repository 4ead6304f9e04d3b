/*
 * Dialog button handler that schedules the alarm identified by the activity's alarmId through
 * AlarmHelper, then closes the edit screen with a result, whichever button was pressed.
 */
package com.altatro.recite.activity.user;

import android.content.DialogInterface;

import com.altatro.recite.support.service.alarmSupport.AlarmHelper;

final class AlarmScheduleClickListener implements DialogInterface.OnClickListener {
    final AlarmEditActivity activity;

    AlarmScheduleClickListener(AlarmEditActivity weakRef) {
        activity = weakRef;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlarmHelper.scheduleAlarm(activity.getActivity(), activity.alarmId);
        activity.finishWithResult();
    }
}
