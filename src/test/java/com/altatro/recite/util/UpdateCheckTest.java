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

import com.altatro.dict.LocalStorage;
import com.altatro.recite.ResourceIds;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The update check as the app runs it (daily from MainActivity, manual from AboutActivity). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static StubServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new StubServer(0).start();
        }
        com.altatro.dict.AppConfig.SERVER = server.getBaseUrl();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void dailyCheckOffersNewerVersionOncePerDayAndDownloadsIt() throws Exception {
        server.setLatestVersion("1.1"); // the manifest's version is 1.0
        new UpdateChecker(activity).checkUpdateIfNeeded();
        AlertDialog offer = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(ResourceIds.alert_title_update) + ": 1.1", shadowOf(offer).getTitle().toString());

        // the answered check counts for the day
        ShadowAlertDialog.reset();
        new UpdateChecker(activity).checkUpdateIfNeeded();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the apk goes to the temp folder under the storage root
        StorageSettings.mainRootPath = activity.getCacheDir().getPath();
        StorageSettings.nativeRootName = "root";
        LocalStorage.setMainLocalLibraryPath(activity);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void manualCheckSaysWhenNothingIsNewer() throws Exception {
        server.setLatestVersion("1.0");
        new UpdateChecker(activity).checkUpdateManually();
        AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(ResourceIds.toast_not_new_version), waitFor(() -> ShadowToast.getTextOfLatestToast()));
        assertFalse(checking.isShowing());
        assertEquals(checking, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Runs the main looper until the background task's result shows. */
    private static <T> T waitFor(Callable<T> result) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            T value = result.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no result");
    }
}
