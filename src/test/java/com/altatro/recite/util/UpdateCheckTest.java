/*
 * Runs the update check through AboutActivity and MainActivity against TestHost's stub server,
 * whose latest version each test sets against the manifest's 1.0. Outcomes are read from
 * Robolectric shadows: the newest AlertDialog, the latest toast and started activities, polled
 * with TestHost.waitUntil because the check completes asynchronously. offer() is the shared probe,
 * returning the latest dialog only when it is the update offer for 1.1.
 */
package com.altatro.recite.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.altatro.recite.R;
import com.altatro.recite.TestHost;
import com.altatro.recite.activity.MainActivity;
import com.altatro.recite.activity.user.AboutActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check as the app runs it: by hand from the about screen, daily from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /** The update offer for version 1.1, if it is the latest dialog. */
    private static AlertDialog offer() {
        // Only the most recent dialog is examined, so an earlier offer hidden behind a later
        // dialog is not found.
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        String title = RuntimeEnvironment.getApplication().getString(R.string.alert_title_update) + ": 1.1";
        // String.valueOf turns a missing title into "null", which never equals the expected title.
        return latest != null && title.equals(String.valueOf(shadowOf(latest).getTitle())) ? latest : null;
    }

    @Test
    public void aboutScreenOffersNewerVersionAndInstallsIt() throws Exception {
        TestHost.server().setLatestVersion("1.1"); // the manifest's version is 1.0
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.check_ver).performClick();
        TestHost.waitUntil(() -> offer() != null);

        offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Peeking leaves the started intent in place so the next line can take it.
        TestHost.waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's file Uri must point to a downloaded file with content.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void aboutScreenSaysWhenNothingIsNewer() throws Exception {
        TestHost.server().setLatestVersion("1.0");
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView check = (TextView) about.findViewById(R.id.check_ver);
        // Before any click the label shows the installed version through the check_version format.
        assertEquals(about.getString(R.string.check_version, "1.0"), check.getText().toString());
        check.performClick();
        // Taken right after the click, this is the dialog shown while checking; it must be closed
        // once the toast appears.
        AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
        TestHost.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.toast_not_new_version), ShadowToast.getTextOfLatestToast());
        assertFalse(checking.isShowing());
    }

    @Test
    public void mainScreenChecksOncePerDay() throws Exception {
        // No click here: MainActivity's own startup check must bring up the offer.
        TestHost.server().setLatestVersion("1.1");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.waitUntil(() -> offer() != null);

        // the answered check counts for the day
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The test waits a fixed second because what it checks is that no offer appears.
        long later = System.currentTimeMillis() + 1000;
        TestHost.waitUntil(() -> System.currentTimeMillis() > later);
        assertNull(offer());
    }
}
