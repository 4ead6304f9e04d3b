/*
 * Runs on the UI thread to swap in a newly loaded alarm list and notify the adapter, whose
 * getCount and getView read activity.alarms directly.
 */
package com.altatro.recite.activity.user;

import java.util.List;

final class AlarmListLoadRunnable implements Runnable {

    final AlarmListLoadTask task;
    final List list;

    AlarmListLoadRunnable(AlarmListLoadTask task, List list) {
        this.task = task;
        this.list = list;
    }

    @Override
    public void run() {
        task.activity.alarms = list;
        task.activity.adapter.notifyDataSetChanged();
    }
}
