/*
 * Alarm settings are built in one of three ways: from a database cursor row at fixed column
 * positions, from a Parcel, or with defaults taken from the current time. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.altatro.recite.support.service.alarmSupport;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.altatro.recite.ResourceIds;

import java.util.Calendar;

public final class Alarm implements Parcelable {

    public Uri alert;

    public int alarmId;

    public boolean enabled;

    public int hour;

    public int minutes;

    public AlarmRepeat repeatDays;

    public long alarmTime;

    public boolean vibrate;

    public String message;

    public boolean silent;

    public int snooze;

    public int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(alarmId);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(hour);
        dest.writeInt(minutes);
        // repeatDays must not be null; every constructor sets it.
        dest.writeInt(repeatDays.getMask());
        dest.writeLong(alarmTime);
        dest.writeInt(vibrate ? 1 : 0);
        dest.writeString(message);
        dest.writeParcelable(alert, flags);
        dest.writeInt(silent ? 1 : 0);
        dest.writeInt(snooze);
    }

    public final static Parcelable.Creator CREATOR = new AlarmCreator();

    /**
     * Columns: 0 id, 1 hour, 2 minutes, 3 repeat mask, 4 alarm time, 5 enabled, 6 vibrate, 7
     * message, 8 alert, 9 snooze. Flags are true only for the value 1.
     */
    public Alarm(Cursor c) {
        alarmId = c.getInt(0);
        enabled = c.getInt(5) == 1;
        hour = c.getInt(1);
        minutes = c.getInt(2);
        repeatDays = new AlarmRepeat(c.getInt(3));
        alarmTime = c.getLong(4);
        vibrate = c.getInt(6) == 1;
        message = c.getString(7);
        snooze = c.getInt(9);
        String alertString = c.getString(8);
        // "silent" leaves alert null; a null or empty string falls back to the system default
        // alarm sound.
        if ("silent".equals(alertString)) {
            silent = true;
        } else {
            if (alertString != null && alertString.length() != 0) {
                alert = Uri.parse(alertString);
            }

            if (alert == null) {
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            }
        }
    }

    public Alarm(Parcel p) {
        alarmId = p.readInt();
        enabled = p.readInt() == 1;
        hour = p.readInt();
        minutes = p.readInt();
        repeatDays = new AlarmRepeat(p.readInt());
        alarmTime = p.readLong();
        vibrate = p.readInt() == 1;
        message = p.readString();
        alert = p.readParcelable(null);
        silent = p.readInt() == 1;
        snooze = p.readInt();
    }

    /**
     * Takes the current hour and minute, with vibrate on, no repeat days and the default sound;
     * enabled, snooze and alarmTime stay false or 0.
     */
    public Alarm() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        hour = c.get(Calendar.HOUR_OF_DAY);
        minutes = c.get(Calendar.MINUTE);
        vibrate = true;
        repeatDays = new AlarmRepeat(0);
        alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    }

    /**
     * A null or empty message shows the default label text.
     */
    private String getLabel(Context context) {
        if (message == null || message.length() == 0) {
            return context.getString(ResourceIds.default_label);
        }
        return message;
    }
}
