/*
 * Checks that switching off the countdown on the study settings screen is stored and reaches a
 * running study session. The test starts a session on book "101" and waits until its timer bar
 * shows. It then opens the settings through the session's bottom-right button, toggles the
 * countdown row, and reopens the screen to see the stored state. Returning the settings result to
 * the session must hide the timer bar.
 */
package com.altatro.recite.activity.recite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import com.altatro.recite.IdResources;
import com.altatro.recite.TestHost;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.SwitchButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ReciteSettingActivityTest {

    /** The countdown row (section 1's first row, after the speech section and two headers). */
    private static final int COUNTDOWN_ROW = 5;

    @Test
    public void countdownToggleIsKeptAndStopsTheSessionTimer() throws Exception {
        TestHost.server();
        StudyWebApi.checkBooksAvailable();
        StudyWebApi.downloadBookWords("101", true, null);
        ReviewManager.saveBookSelection("101", null);
        AppSettings.getInstance().setFlag("key_recite_show_card_swp_case");
        ActivityController<ReciteActivity> session = Robolectric.buildActivity(ReciteActivity.class).setup();
        ReciteActivity recite = session.get();
        // The timer bar shows only while the countdown setting is on, so waiting for it confirms
        // the starting state before the toggle.
        TestHost.waitUntil(() -> recite.currentCard != null && recite.timerProgress.getVisibility() == View.VISIBLE);

        recite.findViewById(IdResources.recite_bottom_right_bt).performClick();
        IntentForResult open = shadowOf(recite).getNextStartedActivityForResult();
        // The settings screen is launched for a result under the request code
        // RESULT_SETTINGS_CHANGED, which the session checks when the result comes back.
        assertEquals(ReciteActivity.RESULT_SETTINGS_CHANGED, open.requestCode);
        ReciteSettingActivity settings = Robolectric.buildActivity(ReciteSettingActivity.class, open.intent).setup().get();
        ListView list = (ListView) settings.findViewById(IdResources.recite_setting_list);
        // Clicking the row flips the switch and writes the new value to AppSettings straight away,
        // without waiting for the screen to close.
        list.performItemClick(list.getAdapter().getView(COUNTDOWN_ROW, null, list), COUNTDOWN_ROW, 0);
        assertFalse(AppSettings.getInstance().isDownTimer());
        // the screen opened again shows the stored state
        ReciteSettingActivity again = Robolectric.buildActivity(ReciteSettingActivity.class).setup().get();
        ListView shown = (ListView) again.findViewById(IdResources.recite_setting_list);
        View row = shown.getAdapter().getView(COUNTDOWN_ROW, null, shown);
        assertFalse(((SwitchButton) row.findViewById(IdResources.setting_check)).isChecked());

        // Returning OK makes the session reread the setting and hide its timer bar.
        shadowOf(recite).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, recite.timerProgress.getVisibility());
        // This class has no @After, so the test closes its session itself to stop the countdown.
        session.pause().stop().destroy();
    }
}
