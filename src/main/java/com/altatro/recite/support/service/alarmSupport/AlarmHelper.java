package com.altatro.recite.support.service.alarmSupport;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.Calendar;

/**
 * Stores alarms through AlarmProvider and keeps one AlarmManager alarm per enabled alarm, set for
 * its next time. AlarmReceiver gets the alarm's id as extra "alarm_id".
 */
public final class AlarmHelper {
    public static Alarm getAlarm(ContentResolver resolver, int alarmId) {
        Cursor c = resolver.query(AlarmProvider.CONTENT_URI, null, "_id = ?",
                new String[] { String.valueOf(alarmId) }, null);
        try {
            return c.moveToFirst() ? new Alarm(c) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Stores a new alarm, sets its alarmId and schedules it. Returns its next time.
     */
    public static long addAlarm(Context context, Alarm alarm) {
        ContentValues values = createValues(alarm);
        alarm.alarmId = (int) ContentUris.parseId(context.getContentResolver()
                .insert(AlarmProvider.CONTENT_URI, values));
        scheduleAlarm(context, alarm.alarmId);
        return values.getAsLong("alarmtime");
    }

    /**
     * Stores the changed alarm under its alarmId and schedules it again. Returns its next time.
     */
    public static long setAlarm(Context context, Alarm alarm) {
        ContentValues values = createValues(alarm);
        update(context, alarm.alarmId, values);
        scheduleAlarm(context, alarm.alarmId);
        return values.getAsLong("alarmtime");
    }

    public static void deleteAlarm(Context context, int alarmId) {
        context.getContentResolver().delete(AlarmProvider.CONTENT_URI, "_id = ?",
                new String[] { String.valueOf(alarmId) });
        scheduleAlarm(context, alarmId);
    }

    public static void setAlarmEnabled(Context context, int alarmId, boolean enabled) {
        ContentValues values = new ContentValues();
        values.put("enabled", enabled ? 1 : 0);
        update(context, alarmId, values);
        scheduleAlarm(context, alarmId);
    }

    /**
     * Sets the AlarmManager alarm of a stored, enabled alarm for its next time, or cancels it for
     * an alarm that is off or gone.
     */
    public static void scheduleAlarm(Context context, int alarmId) {
        Alarm alarm = getAlarm(context.getContentResolver(), alarmId);
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("alarm_id", alarmId);
        PendingIntent sender = PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarm != null && alarm.enabled) {
            am.set(AlarmManager.RTC_WAKEUP,
                    calculateAlarm(alarm.hour, alarm.minutes, alarm.repeatDays).getTimeInMillis(),
                    sender);
        } else {
            am.cancel(sender);
        }
    }

    /**
     * The next hour:minutes after now that falls on a repeat day; with no repeat day, the next
     * hour:minutes at all.
     */
    public static Calendar calculateAlarm(int hour, int minutes, AlarmRepeat repeatDays) {
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minutes);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() <= now) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        boolean[] days = repeatDays.getBooleanArray();
        while (repeatDays.getMask() != 0 && !days[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7]) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        return c;
    }

    private static ContentValues createValues(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put("hour", alarm.hour);
        values.put("minutes", alarm.minutes);
        values.put("daysofweek", alarm.repeatDays.getMask());
        values.put("alarmtime",
                calculateAlarm(alarm.hour, alarm.minutes, alarm.repeatDays).getTimeInMillis());
        values.put("enabled", alarm.enabled ? 1 : 0);
        values.put("vibrate", alarm.vibrate ? 1 : 0);
        values.put("message", alarm.message);
        values.put("alert",
                alarm.silent ? "silent" : alarm.alert == null ? "" : alarm.alert.toString());
        values.put("snooze", alarm.snooze);
        return values;
    }

    private static void update(Context context, int alarmId, ContentValues values) {
        context.getContentResolver().update(AlarmProvider.CONTENT_URI, values, "_id = ?",
                new String[] { String.valueOf(alarmId) });
    }
}
