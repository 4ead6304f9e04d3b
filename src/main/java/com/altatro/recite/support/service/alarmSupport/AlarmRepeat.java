package com.altatro.recite.support.service.alarmSupport;

import android.content.Context;

import com.altatro.recite.ResourceIds;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The days an alarm repeats on, as a bit mask: bit 0 is Monday, bit 6 Sunday, so 127 is every
 * day and 0 no repeat (the alarm goes off once).
 */
public final class AlarmRepeat {
    /**
     * Calendar day constants in the mask's Monday-first order.
     */
    private static final int[] DAYS = {
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
    };

    private int mask;

    public AlarmRepeat(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

    public void copyFrom(AlarmRepeat other) {
        mask = other.mask;
    }

    /**
     * index: Monday-first row of the day dialog, 0 Monday to 6 Sunday.
     */
    public void setDay(int index, boolean set) {
        if (set) {
            mask |= 1 << index;
        } else {
            mask &= ~(1 << index);
        }
    }

    /**
     * calendarDay: Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
     */
    public void addDay(int calendarDay) {
        setDay((calendarDay + 5) % 7, true);
    }

    public void removeDay(int calendarDay) {
        setDay((calendarDay + 5) % 7, false);
    }

    /**
     * The checked state of each day, Monday first.
     */
    public boolean[] getBooleanArray() {
        boolean[] checked = new boolean[7];
        for (int i = 0; i < 7; i++) {
            checked[i] = (mask & (1 << i)) != 0;
        }
        return checked;
    }

    /**
     * "Never" (or "" when showNever is false) for no day, "every day" for all seven, else the day
     * names Monday first: the full name for one day, short names for several.
     */
    public String getDescription(Context context, boolean showNever) {
        if (mask == 0) {
            return showNever ? context.getString(ResourceIds.never) : "";
        }
        if (mask == 127) {
            return context.getString(ResourceIds.every_day);
        }
        DateFormatSymbols s = new DateFormatSymbols();
        String[] names = Integer.bitCount(mask) > 1 ? s.getShortWeekdays() : s.getWeekdays();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if ((mask & (1 << i)) != 0) {
                if (text.length() > 0) {
                    text.append(context.getString(ResourceIds.day_concat));
                }
                text.append(names[DAYS[i]]);
            }
        }
        return text.toString();
    }
}
