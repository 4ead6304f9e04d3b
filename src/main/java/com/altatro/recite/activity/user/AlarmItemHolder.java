/*
 * Bundles one alarm row's title, summary, icon and check box views with the adapter that owns the
 * row.
 */
package com.altatro.recite.activity.user;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class AlarmItemHolder {
    final AlarmListAdapter adapter;
    TextView title;
    TextView summary;
    ImageView icon;
    CheckBox checkBox;

    AlarmItemHolder(AlarmListAdapter alarmlistadapter) {
        adapter = alarmlistadapter;
    }
}
