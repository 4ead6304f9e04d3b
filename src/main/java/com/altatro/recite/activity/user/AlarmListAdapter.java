/*
 * Binds each Alarm in activity.alarms to a list row showing its time as HH:mm, an enabled checkbox
 * with a matching icon, and a repeat-day summary. getCount and getView read the activity's list
 * directly, so replacing alarms takes effect once notifyDataSetChanged is called, as
 * AlarmListLoadRunnable does. Every bind attaches a new AlarmSwitchListener carrying that row's
 * alarm and icon, so a toggle reaches a listener holding the alarm shown in the row. bindView
 * performs the same steps for a given view and alarm instead of a position.
 */
package com.altatro.recite.activity.user;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.altatro.recite.DrawableResources;
import com.altatro.recite.R;
import com.altatro.recite.support.service.alarmSupport.Alarm;

import java.util.Calendar;

final class AlarmListAdapter extends BaseAdapter {

    final AlarmListActivity activity;

    AlarmListAdapter(AlarmListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the live list each time, so the count follows any reassignment of activity.alarms.
        return activity.alarms.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not follow an alarm if a reload changes
        // the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The raw list element is cast to Alarm, so an element of any other type throws
        // ClassCastException here.
        Alarm alarm = (Alarm) activity.alarms.get(position);

        View view = null;
        AlarmItemHolder holder = null;


        // A recycled row is reused only if its tag is exactly a AlarmItemHolder. Any other tag,
        // or none, gets a freshly inflated row.
        if (convertView != null && convertView.getTag() != null && convertView.getTag().getClass() == AlarmItemHolder.class) {
            holder = (AlarmItemHolder) convertView.getTag();
            view = convertView;
        }

        if (holder == null) {
            holder = new AlarmItemHolder(this);
            view = activity.getActivity().getLayoutInflater().inflate(R.layout.alarm_item_view, null, false);
            holder.title = (TextView) view.findViewById(R.id.title_textview);
            holder.summary = (TextView) view.findViewById(R.id.sub_titleview);
            holder.checkBox = (CheckBox) view.findViewById(R.id.setting_checkbox);
            holder.icon = (ImageView)view.findViewById(R.id.alarm_enable_status);
        }

        // A new Calendar for the current moment has only its hour and minute overwritten, and only
        // those fields are formatted. For example, hour 7 and minutes 5 give "07:05".
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, alarm.hour);
        c.set(Calendar.MINUTE, alarm.minutes);
        CharSequence timeString = DateFormat.format("HH:mm", c);
        holder.title.setText(timeString);

        boolean isChecked = alarm.enabled;
        holder.checkBox.setChecked(isChecked);
        // The icon mirrors the enabled flag: alarm_press when enabled, alarm_normal otherwise.
        holder.icon.setImageDrawable(activity.getResources()
                .getDrawable(isChecked ? DrawableResources.alarm_press : DrawableResources.alarm_normal));

        String repeatString = alarm.repeatDays.getDescription(activity.getActivity(), false);

        // A null or empty description hides the summary with GONE, letting the row collapse to its
        // title. Any other text is shown.
        if (repeatString != null && repeatString.length() != 0) {
            holder.summary.setText(repeatString);
            holder.summary.setVisibility(View.VISIBLE);
        } else {
            holder.summary.setVisibility(View.GONE);
        }

        ImageView icon = holder.icon;
        // A new listener is built on every bind so it holds this row's current alarm and icon, not
        // those from an earlier use of a recycled row.
        holder.checkBox.setOnCheckedChangeListener(new AlarmSwitchListener(this, alarm, icon));

        // Tagging the row with its holder lets a later recycle pass the exact-class check and skip
        // inflation.
        view.setTag(holder);
        return view;
    }

    /**
     * Same binding as getView, but it takes the alarm directly. It returns the given view when
     * that view's tag is exactly an AlarmItemHolder, otherwise it returns a newly inflated row.
     */
    private View bindView(View view, Alarm alarm) {
        View v = null;
        AlarmItemHolder holder = null;


        // The exact-class test means a tag of any other class, including a subclass, causes a new
        // row to be inflated.
        if (view != null && view.getTag() != null && view.getTag().getClass() == AlarmItemHolder.class) {
            holder = (AlarmItemHolder) view.getTag();
            v = view;
        }

        if (holder == null) {
            holder = new AlarmItemHolder(this);
            v = activity.getActivity().getLayoutInflater().inflate(R.layout.alarm_item_view, null, false);
            holder.title = (TextView) v.findViewById(R.id.title_textview);
            holder.summary = (TextView) v.findViewById(R.id.sub_titleview);
            holder.checkBox = (CheckBox) v.findViewById(R.id.setting_checkbox);
            holder.icon = (ImageView)v.findViewById(R.id.alarm_enable_status);
        }

        // Same HH:mm formatting as getView, e.g. hour 18 and minutes 30 give "18:30".
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, alarm.hour);
        c.set(Calendar.MINUTE, alarm.minutes);
        CharSequence timeString = DateFormat.format("HH:mm", c);
        holder.title.setText(timeString);

        boolean isChecked = alarm.enabled;
        holder.checkBox.setChecked(isChecked);
        holder.icon.setImageDrawable(activity.getResources()
                .getDrawable(isChecked ? DrawableResources.alarm_press : DrawableResources.alarm_normal));

        String repeatString = alarm.repeatDays.getDescription(activity.getActivity(), false);

        // A missing or empty description hides the summary line.
        if (repeatString != null && repeatString.length() != 0) {
            holder.summary.setText(repeatString);
            holder.summary.setVisibility(View.VISIBLE);
        } else {
            holder.summary.setVisibility(View.GONE);
        }

        ImageView icon = holder.icon;
        holder.checkBox.setOnCheckedChangeListener(new AlarmSwitchListener(this, alarm, icon));

        v.setTag(holder);
        return v;
    }
}
