package com.altatro.recite.activity.user;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.altatro.recite.DrawableResources;
import com.altatro.recite.support.service.alarmSupport.Alarm;
import com.altatro.recite.support.service.alarmSupport.AlarmHelper;

/**
 * Toggles one alarm from its row switch. The stored enabled flag, the schedule and the row icon
 * all follow the new checked state.
 */
final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AlarmListAdapter adapter;
    final Alarm alarm;
    final ImageView icon;

    AlarmSwitchListener(AlarmListAdapter alarmlistadapter, Alarm alarmItem, ImageView imageview) {
        adapter = alarmlistadapter;
        alarm = alarmItem;
        icon = imageview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // The flag is saved, and the alarm scheduled or cancelled, for both on and off. Turning a
        // switch on also shows the time left until the alarm.
        AlarmHelper.setAlarmEnabled(adapter.activity.getActivity(), alarm.alarmId, flag);
        if (flag) {
            AlarmEditActivity.showTimeUntilAlarm(adapter.activity.getActivity(), alarm.hour, alarm.minutes, alarm.repeatDays);
        }
        icon.setImageDrawable(adapter.activity.getResources()
                .getDrawable(flag ? DrawableResources.alarm_press : DrawableResources.alarm_normal));
    }
}
