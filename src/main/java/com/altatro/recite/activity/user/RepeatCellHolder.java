/*
 * Holds the repeat cell's title and detail TextViews, which AlarmEditRepeatAdapter fills in when
 * it inflates the cell.
 */
package com.altatro.recite.activity.user;

import android.widget.TextView;

final class RepeatCellHolder {

    final AlarmEditRepeatAdapter adapter;
    TextView titleView;
    TextView detailView;

    RepeatCellHolder(AlarmEditRepeatAdapter adapter) {
        this.adapter = adapter;
    }
}
