/*
 * Supplies a list with one row that shows the repeat label and a description of
 * activity.repeatDays. getView rebuilds the text from that field on each call, so calling
 * notifyDataSetChanged after repeatDays changes is enough to update the row.
 */
package com.altatro.recite.activity.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altatro.recite.R;

public final class AlarmEditRepeatAdapter extends BaseAdapter {

    final AlarmEditActivity activity;

    public AlarmEditRepeatAdapter(AlarmEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Always exactly one row, the repeat cell. getItem and getItemId return null and 0, so
        // callers cannot look the row up through them.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        RepeatCellHolder holder = null;

        if (convertView != null && convertView.getTag() != null) {
            holder = (RepeatCellHolder) convertView.getTag();
            view = convertView;
        }

        // No usable holder was found, so a new cell is inflated and its two text views are looked
        // up into a new holder.
        if (holder == null) {
            holder = new RepeatCellHolder(this);
            view = activity.getActivity().getLayoutInflater().inflate(R.layout.alarm_edit_cell_item, null, false);
            holder.titleView = (TextView) view.findViewById(R.id.title_textview);
            holder.detailView = (TextView) view.findViewById(R.id.detail_textview);
        }

        holder.titleView.setText(activity.getString(R.string.repeat));
        // getDescription is called with true here, while the alarm list rows call it with false.
        holder.detailView.setText(activity.repeatDays.getDescription(activity.getActivity(), true));
        return view;
    }
}
