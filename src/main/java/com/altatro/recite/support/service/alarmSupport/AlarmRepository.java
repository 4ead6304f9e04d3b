/*
 * Reads every stored alarm through the provider into a new list, ordered by hour and then by
 * minutes. The cursor is closed in finally, so an exception thrown while building an Alarm does
 * not leave it open.
 */
package com.altatro.recite.support.service.alarmSupport;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class AlarmRepository {
    /**
     * All stored alarms, earliest time of day first.
     */
    public static List<Alarm> queryAlarms(ContentResolver resolver) {
        List<Alarm> alarms = new ArrayList<Alarm>();
        Cursor c = resolver.query(AlarmProvider.CONTENT_URI, null, null, null, "hour, minutes");
        try {
            while (c.moveToNext()) {
                alarms.add(new Alarm(c));
            }
        } finally {
            c.close();
        }
        return alarms;
    }
}
