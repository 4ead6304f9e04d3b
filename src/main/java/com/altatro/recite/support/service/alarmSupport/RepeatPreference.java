/*
 * Repeat-day picker that shows Monday to Sunday as a multi-choice dialog. savedDays holds the
 * committed choice and pendingDays the one being edited; the listener receives this preference.
 */
package com.altatro.recite.support.service.alarmSupport;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class RepeatPreference extends ListPreference {
    private AlarmRepeat savedDays = new AlarmRepeat(0);
    AlarmRepeat pendingDays = new AlarmRepeat(0);

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Only a positive close commits the pending days and refreshes the summary.
        if (positiveResult == true) {
            savedDays.copyFrom(pendingDays);
            setSummary(savedDays.getDescription(getContext(), true));
        }
    }

    public RepeatPreference(Context context, AttributeSet attrs) {
        // getWeekdays() is indexed by Calendar day constants, so the list is reordered to start on
        // Monday.
        super(context, attrs);
        DateFormatSymbols s = new DateFormatSymbols();
        final String[] days = s.getWeekdays();
        final CharSequence[] entries = {
                days[Calendar.MONDAY], days[Calendar.TUESDAY],
                days[Calendar.WEDNESDAY], days[Calendar.THURSDAY],
                days[Calendar.FRIDAY], days[Calendar.SATURDAY],
                days[Calendar.SUNDAY]
        };
        setEntries(entries);
        setEntryValues(entries);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        final CharSequence[] entries = getEntries();
        final CharSequence[] entryValues = getEntryValues();

        // pendingDays is reset from savedDays each time the dialog opens, so edits from a
        // cancelled dialog are dropped.
        pendingDays.copyFrom(savedDays);
        builder.setMultiChoiceItems(entries, savedDays.getBooleanArray(),
                new RepeatChoiceListener(this));
    }

    /**
     * Both copies are set, so the next dialog opens with these days checked.
     */
    public final void setRepeatDays(AlarmRepeat repeatDays) {
        savedDays.copyFrom(repeatDays);
        pendingDays.copyFrom(repeatDays);
        setSummary(repeatDays.getDescription(getContext(), true));
    }

    public final AlarmRepeat getSavedDays() {
        return savedDays;
    }
}
