/*
 * Covers SettingActivity's list and the alarm screens that one of its rows opens. The first test
 * checks that each row's label matches its string and that tapping the row starts its screen. The
 * second adds an alarm: AlarmListActivity launches AlarmEditActivity, the test limits the days in
 * its dialog to Monday and Friday and saves, then hands the editor's result back to the list. It
 * checks the row's day text and that an alarm is scheduled.
 */
package com.altatro.recite.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altatro.recite.R;
import com.altatro.recite.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen's rows, and the alarm screens that one of them opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachRowOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.list);
        // Each pair is a row's label string and the screen its tap starts, in list order.
        Object[][] expected = {{R.string.setting_item_cacheManger, CacheMangeActivity.class},
                {R.string.setting_item_storage, SwitchLocalStorageActivity.class},
                {R.string.setting_item_arm, AlarmListActivity.class}};
        // The row count must match, so an added or removed row fails here.
        assertEquals(expected.length, rows.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(settings.getString((Integer) expected[i][0]),
                    ((TextView) row.findViewById(R.id.item_content_text)).getText().toString());
            // Each tap's started intent is consumed straight away, so every row checks its own
            // launch.
            rows.performItemClick(row, i, i);
            assertEquals(((Class<?>) expected[i][1]).getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void alarmAddedForSomeWeekdaysIsListedAndSet() throws Exception {
        AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        list.findViewById(R.id.add_alarm_cell).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AlarmEditActivity edit = Robolectric.buildActivity(AlarmEditActivity.class, add.intent).setup().get();

        // a new alarm repeats every day: untick all but Monday and Friday (rows start at Monday)
        ((ListView) edit.findViewById(R.id.alarm_listView)).performItemClick(null, 0, 0);
        // Tapping the days row opens the day-picker alert.
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        TestHost.waitUntil(() -> days.getListView().getChildCount() == 7); // drawn with the days ticked
        // Rows start at Monday, so rows 1, 2, 3, 5 and 6 are Tuesday to Thursday, Saturday and
        // Sunday; unticking them leaves row 0 and row 4, Monday and Friday.
        for (int row : new int[] {1, 2, 3, 5, 6}) {
            shadowOf(days).clickOnItem(row);
        }
        // Dismissing keeps the chosen days; save then finishes the editor with its result.
        days.dismiss();
        edit.findViewById(R.id.alarm_save_button).performClick();

        // The editor's result code and intent are passed to the list as its activity result.
        shadowOf(list).receiveResult(add.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestHost.waitUntil(() -> list.alarms.size() == 1);
        ListView alarms = (ListView) list.findViewById(R.id.alarm_listView);
        View row = alarms.getAdapter().getView(0, null, alarms);
        // The row shows the chosen days as short names joined by a comma.
        assertEquals("Mon, Fri", ((TextView) row.findViewById(R.id.sub_titleview)).getText().toString());
        // Saving registers the alarm with AlarmManager, not just in the list.
        assertNotNull(shadowOf((AlarmManager) list.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
