/*
 * Loads alarms with AlarmRepository.queryAlarms in getResult. onResult then posts the list to the
 * UI thread through AlarmListLoadRunnable, which assigns it to activity.alarms.
 */
package com.altatro.recite.activity.user;

import com.altatro.recite.support.service.alarmSupport.Alarm;
import com.altatro.recite.support.service.alarmSupport.AlarmRepository;
import com.altatro.recite.threading.ResultCallback;

import java.util.List;

final class AlarmListLoadTask implements ResultCallback {

    final AlarmListActivity activity;

    AlarmListLoadTask(AlarmListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getResult() {
        return AlarmRepository.queryAlarms(activity.getContentResolver());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object result) {
        try {
            // The unchecked cast does not check elements, so a wrong element type fails only
            // later, when the adapter casts a row to Alarm. If posting throws, the error is
            // printed and the old list stays on screen.
            List<Alarm> list = (List<Alarm>) result;
            activity.getActivity().runOnUiThread(new AlarmListLoadRunnable(this, list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
