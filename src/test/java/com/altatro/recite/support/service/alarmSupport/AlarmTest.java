/*
 * Tests the alarm feature from storage through scheduling to firing, using Robolectric's
 * AlarmManager, NotificationManager and clock. addAlarm stores an alarm through AlarmHelper the
 * same way the edit screen does. The tests then read it back from AlarmRepository and inspect what
 * AlarmManager holds. They fire the next alarm by sending its PendingIntent and advancing the
 * clock, and they check AlarmHelper.calculateAlarm and AlarmRepeat's day mask directly. tearDown
 * puts back the default time zone so other tests are not affected.
 */
package com.altatro.recite.support.service.alarmSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.altatro.recite.activity.recite.ReciteActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Alarms as the alarm screens store, list, switch and delete them, and the next time each is set
 * for. The alarm package is instrumented so that its clock reads Robolectric's: the tests run on
 * Wednesday 2025-01-15 10:00 (UTC+8, no daylight saving).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.altatro.recite.support.service.alarmSupport")
public class AlarmTest {
    /**
     * Captured when the instance is built, before setUp changes the default, so tearDown restores
     * the host's zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Context context;
    private ShadowAlarmManager alarmManager;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // at() runs after the zone is set, so this is 10:00 Shanghai time.
        SystemClock.setCurrentTimeMillis(at(15, 10, 0));
        context = RuntimeEnvironment.getApplication();
        alarmManager = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** January 2025, local time. */
    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the results compare exactly with trigger
        // times.
        c.clear();
        c.set(2025, Calendar.JANUARY, day, hour, minute);
        return c.getTimeInMillis();
    }

    /** As AlarmEditActivity.saveAlarm stores a new alarm. */
    private Alarm addAlarm(int hour, int minute, int... calendarDays) {
        Alarm alarm = new Alarm();
        alarm.enabled = true;
        // -1 marks the alarm as new. Storing it gives it a positive id.
        alarm.alarmId = -1;
        alarm.hour = hour;
        alarm.minutes = minute;
        alarm.repeatDays = new AlarmRepeat(0);
        for (int day : calendarDays) {
            alarm.repeatDays.addDay(day);
        }
        AlarmHelper.addAlarm(context, alarm);
        return alarm;
    }

    private long nextTime(int hour, int minute, int mask) {
        // Computes the next time directly, without storing or scheduling anything.
        return AlarmHelper.calculateAlarm(hour, minute, new AlarmRepeat(mask)).getTimeInMillis();
    }

    @Test
    public void newAlarmIsStoredListedAndSetForItsNextRepeatDay() {
        Alarm alarm = addAlarm(8, 30, Calendar.MONDAY, Calendar.FRIDAY);
        assertTrue(alarm.alarmId > 0);

        List<Alarm> listed = AlarmRepository.queryAlarms(context.getContentResolver());
        assertEquals(1, listed.size());
        Alarm stored = listed.get(0);
        assertEquals(alarm.alarmId, stored.alarmId);
        assertEquals(8, stored.hour);
        assertEquals(30, stored.minutes);
        assertTrue(stored.enabled);
        // The short description lists only the ticked days.
        assertEquals("Mon, Fri", stored.repeatDays.getDescription(context, false));

        // Wednesday 10:00 → Friday 08:30, delivered to the manifest's AlarmReceiver with the id
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarmManager.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).type);
        // From Wednesday 10:00, Friday the 17th at 08:30 comes before Monday the 20th.
        assertEquals(at(17, 8, 30), scheduled.get(0).triggerAtTime);
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals(alarm.alarmId, fired.getIntExtra("alarm_id", -1));
        // The intent resolves through the manifest to this receiver class.
        assertEquals("com.altatro.recite.support.service.alarmSupport.AlarmReceiver", context
                .getPackageManager()
                .queryBroadcastReceivers(fired, 0).get(0).activityInfo.name);
    }

    @Test
    public void switchingEditingAndDeletingKeepOneAlarmSetOrNone() {
        int id = addAlarm(7, 0, Calendar.TUESDAY).alarmId;

        // AlarmSwitchListener: off cancels, on sets it again
        AlarmHelper.setAlarmEnabled(context, id, false);
        assertFalse(AlarmHelper.getAlarm(context.getContentResolver(), id).enabled);
        // Switching the alarm off clears the stored flag and removes it from AlarmManager.
        assertTrue(alarmManager.getScheduledAlarms().isEmpty());
        AlarmHelper.setAlarmEnabled(context, id, true);
        // The next Tuesday after Wednesday the 15th is the 21st.
        assertEquals(at(21, 7, 0), alarmManager.getScheduledAlarms().get(0).triggerAtTime);

        // AlarmEditActivity saving an edited alarm moves its one AlarmManager alarm
        Alarm edited = AlarmHelper.getAlarm(context.getContentResolver(), id);
        edited.hour = 21;
        edited.repeatDays.addDay(Calendar.WEDNESDAY);
        // Adding Wednesday at 21:00 makes tonight the next time, because it is still ahead of
        // 10:00. setAlarm returns that time and replaces the earlier alarm instead of adding a
        // second one.
        assertEquals(at(15, 21, 0), AlarmHelper.setAlarm(context, edited));
        assertEquals(1, alarmManager.getScheduledAlarms().size());
        assertEquals(at(15, 21, 0), alarmManager.getScheduledAlarms().get(0).triggerAtTime);

        AlarmHelper.deleteAlarm(context, id);
        assertTrue(AlarmRepository.queryAlarms(context.getContentResolver()).isEmpty());
        assertTrue(alarmManager.getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedAlarmNotifiesThenComesBackAWeekLaterOrSwitchesOff() throws Exception {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A weekly alarm due 30 minutes after the fixed start time.
        int weekly = addAlarm(10, 30, Calendar.WEDNESDAY).alarmId;
        fireAt(at(15, 10, 30));
        // The notification is posted under id -10000, and tapping it opens the recite screen.
        Notification shown = shadowOf(nm).getNotification(-10000);
        assertEquals(ReciteActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // Once fired, the weekly alarm is set again for the following Wednesday, the 22nd.
        assertEquals(at(22, 10, 30), alarmManager.getNextScheduledAlarm().triggerAtTime);
        AlarmHelper.deleteAlarm(context, weekly);
        // Clears the first notification, so the next check sees only the new alarm's one.
        nm.cancelAll();

        // With no repeat days, the alarm fires once at 11:00 today. Afterwards it is switched off
        // and nothing is scheduled.
        int once = addAlarm(11, 0).alarmId;
        fireAt(at(15, 11, 0));
        assertNotNull(shadowOf(nm).getNotification(-10000));
        assertFalse(AlarmHelper.getAlarm(context.getContentResolver(), once).enabled);
        assertNull(alarmManager.getNextScheduledAlarm());
    }

    /** The system's part: at the alarm's time, its broadcast goes out. */
    private void fireAt(long time) throws Exception {
        ShadowAlarmManager.ScheduledAlarm next = alarmManager.getNextScheduledAlarm();
        assertEquals(time, next.triggerAtTime);
        // The clock is moved to the firing time first, so the receiver computes the next time from
        // there and not from 10:00.
        SystemClock.setCurrentTimeMillis(time);
        next.operation.send();
        // Runs the queued broadcast, so the receiver has finished before the checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nextTimeIsAfterNowOnARepeatDay() {
        // Bit n is row n of the Monday-first day list, so Wednesday is bit 2 and Sunday bit 6.
        int wednesday = 1 << 2, sunday = 1 << 6;
        // 10:30 is still ahead today, so the alarm is for today.
        assertEquals(at(15, 10, 30), nextTime(10, 30, wednesday));
        // the minute an alarm goes off is already past: a weekly alarm comes back a week later
        assertEquals(at(22, 10, 0), nextTime(10, 0, wednesday));
        // The next Sunday is the 19th.
        assertEquals(at(19, 9, 0), nextTime(9, 0, sunday));
        // 127 sets all seven bits. 9:59 has already passed today, so the next time is Thursday the
        // 16th.
        assertEquals(at(16, 9, 59), nextTime(9, 59, 127));
        // no repeat day: the next time that hour comes round
        assertEquals(at(15, 11, 0), nextTime(11, 0, 0));
        // 9:00 has already passed today, so it is tomorrow.
        assertEquals(at(16, 9, 0), nextTime(9, 0, 0));
    }

    @Test
    public void dayDialogRowsCalendarDaysAndMaskAgree() {
        for (int row = 0; row < 7; row++) {
            // AlarmEditActivity ticks a Monday-first row as calendar day (row + 1) % 7 + 1,
            // RepeatPreference passes the row itself
            AlarmRepeat ticked = new AlarmRepeat(0);
            // Row 0 gives (0 + 1) % 7 + 1 = 2, which is Calendar.MONDAY. Row 6 gives 1, which is
            // Calendar.SUNDAY. Both methods set bit row.
            ticked.addDay((row + 1) % 7 + 1);
            AlarmRepeat set = new AlarmRepeat(0);
            set.setDay(row, true);
            assertEquals(1 << row, ticked.getMask());
            assertEquals(1 << row, set.getMask());
            boolean[] checked = new boolean[7];
            checked[row] = true;
            // The boolean array uses the same Monday-first order as the rows.
            assertTrue(Arrays.equals(checked, ticked.getBooleanArray()));
            ticked.removeDay((row + 1) % 7 + 1);
            assertEquals(0, ticked.getMask());
        }
        // The long form spells out the day name. A full mask and an empty mask have their own
        // texts, and an empty mask in the short form gives an empty string.
        assertEquals("Sunday", new AlarmRepeat(1 << 6).getDescription(context, true));
        assertEquals("每天", new AlarmRepeat(127).getDescription(context, false));
        assertEquals("不重复", new AlarmRepeat(0).getDescription(context, true));
        assertEquals("", new AlarmRepeat(0).getDescription(context, false));
    }
}
