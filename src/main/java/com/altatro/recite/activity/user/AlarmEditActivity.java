/*
 * Edits one alarm, or creates one when the intent's alarm_id is -1 or missing. setupContent wires
 * up the list, the save button and the tinted time picker, then loadAlarm reads the alarm into
 * hour, minute and the two repeat-day sets. The weekday dialog opened from the list edits
 * repeatDays. Saving reads the picker, builds a fresh Alarm and hands it to AlarmHelper to add or
 * update, may show how long until it rings, and returns a result that tells the calling list to
 * reload. Deleting goes through a confirm dialog and ends with that same result.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.support.service.alarmSupport.Alarm;
import com.altatro.recite.support.service.alarmSupport.AlarmHelper;
import com.altatro.recite.support.service.alarmSupport.AlarmRepeat;
import com.altatro.recite.support.service.alarmSupport.ToastUtils;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.util.Calendar;

public class AlarmEditActivity extends BaseRootActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener
{
    /**
     * List adapter built with this activity; it is notified after each change to the repeat days.
     */
    AlarmEditRepeatAdapter adapter;

    /**
     * -1 marks an alarm not yet stored. saveAlarm uses it to choose between adding and updating,
     * and after an add it takes whatever id addAlarm left on the saved Alarm.
     */
    int alarmId = -1;
    /**
     * The alarm as loaded; it is null until loadAlarm runs, and its enabled flag decides whether
     * saving shows the time-left toast.
     */
    private Alarm alarm = null;
    private TimePicker timePicker;
    private Resources r;

    /**
     * Filled from the loaded alarm, then read again from the picker just before saving.
     */
    private int hour;
    private int minute;

    /**
     * repeatDays is the set the day dialog edits. repeatDaysCopy holds the days as loaded, and the
     * dialog's dismiss listener copies repeatDays into it.
     */
    AlarmRepeat repeatDays = new AlarmRepeat(0);
    AlarmRepeat repeatDaysCopy = new AlarmRepeat(0);

    /**
     * Finds the picker's hour, minute and AM/PM wheels by their id names, looked up in the system
     * resources rather than this app's, and recolours each one.
     */
    private void tintTimePicker(TimePicker timePicker)
    {
        r = Resources.getSystem();
        int hourId = r.getIdentifier("hour", "id", "android");
        int minuteId = r.getIdentifier("minute", "id", "android");
        int amPmId = r.getIdentifier("amPm", "id", "android");

        NumberPicker hourNumberPicker = (NumberPicker) timePicker.findViewById(hourId);
        NumberPicker minuteNumberPicker = (NumberPicker) timePicker.findViewById(minuteId);
        NumberPicker amPmNumberPicker = (NumberPicker) timePicker.findViewById(amPmId);

        tintNumberPicker(hourNumberPicker);
        tintNumberPicker(minuteNumberPicker);
        tintNumberPicker(amPmNumberPicker);

    }

    // Recolours the picker's wheel paint and text through reflection
    private void tintNumberPicker(NumberPicker nPicker)
    {
        // The field lookup and paint colour repeat for every child, and each child is cast to
        // EditText to set its text colour.
        final int count = nPicker.getChildCount();
        final int color = getResources().getColor(R.color.white);
        for (int i = 0; i < count; i++)
        {
            final View child = nPicker.getChildAt(i);
            try
            {
                // If this NumberPicker has no such field or denies access, the catches below
                // swallow the exception and the default colours stay.
                final Field selectorWheelPaintField = nPicker.getClass()
                        .getDeclaredField("mSelectorWheelPaint");
                selectorWheelPaintField.setAccessible(true);
                ((Paint) selectorWheelPaintField.get(nPicker)).setColor(color);
                ((EditText) child).setTextColor(color);
                // Redraws the picker so the new paint colour shows on the wheel.
                nPicker.invalidate();
            } catch (final NoSuchFieldException e)
            {
            } catch (final IllegalAccessException e)
            {
            } catch (final IllegalArgumentException e)
            {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_edit);
        setupContent();
    }

    @Override
    public final void setupContent()
    {
        // Registers this activity as the click listener for the top-right layout; onClick sends
        // clicks with the id alarm_edit_right_rootview to the delete dialog.
        setTopRightLayout(R.layout.alarm_edit_toprightview, this);
        final ListView listView = (ListView) findViewById(R.id.alarm_listView);
        listView.setOnItemClickListener(this);

        final Button button = (Button) findViewById(R.id.alarm_save_button);
        button.setOnClickListener(this);
        timePicker = (TimePicker) findViewById(R.id.alarm_timepicker);
        tintTimePicker(timePicker);

        adapter = new AlarmEditRepeatAdapter(this);
        listView.setAdapter(adapter);

        // The adapter must exist before this call, because loadAlarm notifies it.
        loadAlarm();

    }

    private void loadAlarm()
    {
        try
        {
            // -1 is both the default when the extra is absent and the value the list sends for a
            // new alarm.
            alarmId = getIntent().getIntExtra("alarm_id", -1);

            if (alarmId == -1)
            {
                // A new Alarm object holds the new alarm's settings; its repeat set starts from
                // AlarmRepeat(127), not from the AlarmRepeat(0) the fields start with.
                alarm = new Alarm();
                alarm.alarmId = alarmId;
                alarm.repeatDays = new AlarmRepeat(127);

                // With no stored alarm yet, the top-right view that leads to deletion is hidden.
                hideTopRightView();
                setTopCenterText(getString(R.string.alarm_edit_title_add));
            }
            else
            {
                // An id that no longer resolves to an alarm closes the screen rather than editing
                // nothing.
                alarm = AlarmHelper.getAlarm(getContentResolver(), alarmId);
                if (alarm == null)
                {
                    finish();
                    return;
                }
                setTopCenterText(getString(R.string.alarm_edit_title_edit));
            }

            adapter.notifyDataSetChanged();

            // Both branches meet here: the fields, both repeat sets and the picker are all filled
            // from alarm.
            alarmId = alarm.alarmId;
            hour = alarm.hour;
            minute = alarm.minutes;
            AlarmRepeat repeat = alarm.repeatDays;

            // The days go into the two existing field objects through copyFrom; the fields are not
            // pointed at alarm.repeatDays.
            repeatDays.copyFrom(repeat);
            repeatDaysCopy.copyFrom(repeat);

            adapter.notifyDataSetChanged();

            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        } catch (Exception e)
        {
            // Any exception thrown while loading closes the screen rather than leaving it half
            // filled.
            finish();
        }

    }

    private void showDeleteDialog()
    {

        // Only the positive button deletes; the negative one just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.alert_delete_alarm));
        builder.setTitle(getString(R.string.alert_title_tip));
        builder.setPositiveButton(getString(R.string.alert_delete),
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Deletes by the current alarmId, then finishes with the update result so
                        // the list reloads.
                        com.altatro.recite.support.service.alarmSupport.AlarmHelper.deleteAlarm(
                                AlarmEditActivity.this, alarmId);

                        adapter.notifyDataSetChanged();
                        finishWithResult();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.alert_cancel),
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();

        if (id == R.id.alarm_edit_right_rootview)
        {
            showDeleteDialog();

        }
        else if (id == R.id.alarm_save_button)
        {

            // The picker is read only here, so hour and minute keep their loaded values until save
            // is tapped.
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();

            // showRemainingTime treats the returned value as an epoch time in milliseconds.
            Long alarmTime = saveAlarm();

            // This check reads the enabled flag of the loaded alarm.
            if (alarm.enabled)
            {
                showRemainingTime(getApplicationContext(), alarmTime);
            }

            finishWithResult();
        }

    }

    /**
     * Sets result code 1 with a needUpdate extra. AlarmListActivity only checks that the result
     * intent is non-null before reloading, so any finish through here refreshes the list, while a
     * back press returns no intent and does not.
     */
    final void finishWithResult()
    {
        Intent intent = new Intent();
        intent.putExtra("needUpdate", true);
        this.setResult(1, intent);
        this.finish();
    }

    /**
     * Any row opens a multi-choice dialog of the seven weekdays, Monday first, ticked from
     * repeatDays. Each tick adds or removes that day at once, and dismissing the dialog brings
     * repeatDaysCopy up to date.
     */
    @Override
    public void onItemClick(AdapterView adapt, View v, int index, long id)
    {
        try
        {
            // getWeekdays is indexed by the Calendar day constants (Calendar.SUNDAY = 1 through
            // Calendar.SATURDAY = 7), so the labels are taken out by constant and reordered to
            // start on Monday.
            DateFormatSymbols s = new DateFormatSymbols();
            String weekDays[] = s.getWeekdays();
            String weekDays2[] = {
                    weekDays[Calendar.MONDAY], weekDays[Calendar.TUESDAY],
                    weekDays[Calendar.WEDNESDAY], weekDays[Calendar.THURSDAY],
                    weekDays[Calendar.FRIDAY], weekDays[Calendar.SATURDAY], weekDays[Calendar.SUNDAY]
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("设置重复日期");

            // setMultiChoiceItems pairs the checked flags from getBooleanArray with these seven
            // labels by position.
            builder.setMultiChoiceItems(weekDays2, getRepeatDays().getBooleanArray(),
                new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            // Maps dialog position which back to a Calendar day number: Monday at
                            // 0 gives (0+1)%7+1 = 2 = Calendar.MONDAY, and Sunday at 6 gives 7%7+1
                            // = 1 = Calendar.SUNDAY.
                            if (isChecked)
                                getRepeatDays().addDay(
                                        (which + 1) % 7 + 1);
                            else
                                getRepeatDays().removeDay(
                                        (which + 1) % 7 + 1);

                            adapter.notifyDataSetChanged();
                        }
                    });

            // AlertDialog.Builder.setOnDismissListener exists only from API 17. Older releases
            // therefore build the Dialog first and set the listener on it, and both paths run the
            // same sync.
            if (Build.VERSION.SDK_INT >= 17) {
                builder.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing the dialog, by any route, keeps the days ticked in
                        // repeatDays and copies them into repeatDaysCopy.
                        setRepeatDays(repeatDays);
                    }
                });
                builder.show();
            } else {
                Dialog dialog = builder.create();
                dialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setRepeatDays(repeatDays);
                    }
                });
                dialog.show();
            }

        } catch (Exception e)
        {

        }
    }

    private void applyAlarm(Alarm alarm)
    {
        alarmId = alarm.alarmId;
        hour = alarm.hour;
        minute = alarm.minutes;
        AlarmRepeat repeat = alarm.repeatDays;

        repeatDays.copyFrom(repeat);
        repeatDaysCopy.copyFrom(repeat);

        adapter.notifyDataSetChanged();

        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
    }

    /**
     * Builds a new Alarm from the fields and saves it. A new alarm (alarmId -1) is always enabled,
     * while an existing one keeps the loaded enabled flag. The repeatDays field object itself is
     * assigned, not a copy of it. Returns the time AlarmHelper reports.
     */
    private long saveAlarm()
    {
        Alarm alert = new Alarm();
        alert.enabled = alarmId == -1 || alarm.enabled;
        alert.alarmId = alarmId;
        alert.hour = hour;
        alert.minutes = minute;
        alert.repeatDays = repeatDays;
        long time;

        if (alert.alarmId == -1)
        {
            time = AlarmHelper.addAlarm(this, alert);
            // Reads alert.alarmId back after addAlarm. If AlarmHelper stored a new id there, a
            // second save from this screen updates the alarm instead of adding another.
            alarmId = alert.alarmId;
        }
        else
        {
            time = AlarmHelper.setAlarm(this, alert);
        }
        return time;
    }

    private void saveIfExisting()
    {
        if (alarmId == -1)
        {
            return;
        }
        saveAlarm();
    }

    static void showTimeUntilAlarm(Context context, int hour, int minutes,
            AlarmRepeat repeatDays)
    {
        long alarmTime = AlarmHelper.calculateAlarm(hour, minutes, repeatDays).getTimeInMillis();
        showRemainingTime(context, alarmTime);
    }

    private static void showRemainingTime(Context context, long alarmTime)
    {
        // Splits the gap to the alarm into days, hours and minutes by integer division, dropping
        // seconds. A gap of 93,900,000 ms gives 26 hours and 1565 % 60 = 5 minutes, which becomes
        // 1 day and 26 % 24 = 2 hours.
        long delta = alarmTime - System.currentTimeMillis();
        long hours = delta / (1000 * 60 * 60);
        long minutes = delta / (1000 * 60) % 60;
        long days = hours / 24;
        hours = hours % 24;

        // Each part is empty when its count is zero, uses the singular string when it is one, and
        // otherwise uses the plural string filled with the count.
        String daySeq = (days == 0) ? ""
                : (days == 1) ? context.getString(R.string.day) : context.getString(R.string.days,
                        Long.toString(days));

        String minSeq = (minutes == 0) ? ""
                : (minutes == 1) ? context.getString(R.string.minute) : context.getString(
                        R.string.minutes, Long.toString(minutes));

        String hourSeq = (hours == 0) ? ""
                : (hours == 1) ? context.getString(R.string.hour) : context.getString(
                        R.string.hours, Long.toString(hours));

        boolean dispDays = days > 0;
        boolean disDur = minutes > 0;

        // Bit 0: days, bit 1: hours, bit 2: minutes
        int index = (dispDays ? 1 : 0) | (hours > 0 ? 2 : 0) | (disDur ? 4 : 0);

        // formats needs an entry for every index from 0 to 7. The earlier example sets all three
        // bits and gives index 7, while 45 minutes alone gives index 4. Each pattern receives the
        // day, hour and minute text in that order, empty parts included.
        String[] formats = context.getResources().getStringArray(R.array.alarm_set);
        Toast toast = Toast.makeText(context, String.format(formats[index], daySeq, hourSeq, minSeq),
                Toast.LENGTH_LONG);
        ToastUtils.setToast(toast);
        toast.show();
    }

    private static String formatRemainingTime(Context context, long alarmTime)
    {
        long delta = alarmTime - System.currentTimeMillis();
        long hours = delta / (1000 * 60 * 60);
        long minutes = delta / (1000 * 60) % 60;
        long days = hours / 24;
        hours = hours % 24;

        String daySeq = (days == 0) ? ""
                : (days == 1) ? context.getString(R.string.day) : context.getString(R.string.days,
                        Long.toString(days));

        String minSeq = (minutes == 0) ? ""
                : (minutes == 1) ? context.getString(R.string.minute) : context.getString(
                        R.string.minutes, Long.toString(minutes));

        String hourSeq = (hours == 0) ? ""
                : (hours == 1) ? context.getString(R.string.hour) : context.getString(
                        R.string.hours, Long.toString(hours));

        boolean dispDays = days > 0;
        boolean disDur = minutes > 0;

        int index = (dispDays ? 1 : 0) | (hours > 0 ? 2 : 0) | (disDur ? 4 : 0);

        String[] formats = context.getResources().getStringArray(R.array.alarm_set);

        return String.format(formats[index], daySeq, hourSeq, minSeq);
    }

    private void showRepeatDialog()
    {
        try
        {
            DateFormatSymbols s = new DateFormatSymbols();
            String weekDays[] = s.getWeekdays();
            String weekDays2[] = {
                    weekDays[Calendar.MONDAY], weekDays[Calendar.TUESDAY],
                    weekDays[Calendar.WEDNESDAY], weekDays[Calendar.THURSDAY],
                    weekDays[Calendar.FRIDAY], weekDays[Calendar.SATURDAY], weekDays[Calendar.SUNDAY]
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("设置重复日期");

            builder.setMultiChoiceItems(weekDays2, getRepeatDays().getBooleanArray(),
                    new DialogInterface.OnMultiChoiceClickListener() {
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            if (isChecked)
                                getRepeatDays().addDay((which + 1) % 7 + 1);
                            else
                                getRepeatDays().removeDay((which + 1) % 7 + 1);

                            adapter.notifyDataSetChanged();
                        }
                    });

            if (Build.VERSION.SDK_INT >= 17) {
                builder.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setRepeatDays(repeatDays);
                    }
                });
                builder.show();
            } else {
                Dialog dialog = builder.create();
                dialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setRepeatDays(repeatDays);
                    }
                });
                dialog.show();
            }

        } catch (Exception e)
        {

        }
    }

    /**
     * From the dismiss listeners, r is repeatDays itself. The first copy therefore takes the set
     * from itself, the second brings repeatDaysCopy level with it, and then the adapter redraws.
     */
    private void setRepeatDays(AlarmRepeat r)
    {
        repeatDays.copyFrom(r);
        repeatDaysCopy.copyFrom(r);
        adapter.notifyDataSetChanged();
    }

    private AlarmRepeat getRepeatDays()
    {
        return repeatDays;
    }
}
