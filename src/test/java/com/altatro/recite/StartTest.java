/*
 * Robolectric tests of the app's start: the launcher intent leads to the splash screen, skip leads
 * to the main screen, the first-run guide appears once, and an unmounted card raises an alert.
 * Activities are built directly, and the intents they record are followed by hand.
 * TestHost.waitUntil runs the main looper until background results appear. Two tests share the
 * storage-alert flow through okOnTheStorageAlertOpensMain, one of them with Wi-Fi reported
 * connected.
 */
package com.altatro.recite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.altatro.recite.activity.MainActivity;
import com.altatro.recite.activity.SplashActivity;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.jalnovia.showcaseview.ShowcaseView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The program's start: launcher → splash → main screen, the first-run guide, the storage alert. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashAndSkipReachesMainWithTheDaysContent() throws Exception {
        TestHost.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks that the manifest's launcher is SplashActivity before building it with that same
        // intent.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        splash.findViewById(IdResources.sp_jump_layout).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the splash's intent; the daily sentence arrives in the
        // background, so the text is polled until non-empty, then compared with the stored
        // setting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView daily = main.findViewById(IdResources.main_daily_content);
        TestHost.waitUntil(() -> daily.getText().length() > 0);
        assertEquals(daily.getText().toString(), AppSettings.getInstance().getDailySentence());
        // The set-book layout is expected while no last-learned book name is stored; the next
        // block stores one and expects the book content layout instead.
        assertEquals(View.VISIBLE, main.findViewById(IdResources.main_book_info_setbook_layout).getVisibility());

        AppSettings.getInstance().setLastLearnBookName("日常基础词汇");
        // A fresh MainActivity without an intent reads the stored name through the same settings
        // instance.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("日常基础词汇", ((TextView) main.findViewById(IdResources.main_book_name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(IdResources.main_book_info_content_layout).getVisibility());
    }

    @Test
    public void guideShowsOnTheFirstRunOnlyAndATapDismissesIt() throws Exception {
        // This is the test's first MainActivity, so the guide must be present.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShowcaseView guide = find(main.getWindow().getDecorView());
        assertNotNull(guide);
        // A down/up pair at (400, 700) is dispatched straight to the guide; the wait then runs the
        // looper until find returns null, allowing for removal after the touch.
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 700, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 700, 0));
        TestHost.waitUntil(() -> find(main.getWindow().getDecorView()) == null);

        // A second MainActivity in the same test must find no guide, which shows the first run is
        // remembered.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(null, find(again.getWindow().getDecorView()));
    }

    @Test
    public void withAnUnmountedCardTheSplashRaisesTheStorageAlertAndOkOpensMain() throws Exception {
        okOnTheStorageAlertOpensMain();
    }

    @Test
    public void withAnUnmountedCardAndWifiOkFetchesTheBookListThenOpensMain() throws Exception {
        TestHost.server();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With Wi-Fi reported connected, OK on the alert also fetches the book list from the test
        // server, and hasBooksDb checks that afterwards.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        okOnTheStorageAlertOpensMain();
        assertTrue(CacheFiles.hasBooksDb());
        new File(CacheFiles.getBooksDbPath()).deleteOnExit(); // in the working directory too
    }

    private static void okOnTheStorageAlertOpensMain() throws Exception {
        // The unmounted state takes effect only when the application's onCreate runs, so it is
        // called again here; finally restores MOUNTED even if building the splash throws.
        TestReciteApplication.storageState = Environment.MEDIA_UNMOUNTED;
        Activity splash;
        try {
            RuntimeEnvironment.getApplication().onCreate();
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        } finally {
            TestReciteApplication.storageState = Environment.MEDIA_MOUNTED;
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(splash.getString(ResourceIds.alert_nosd), shadowOf(alert).getMessage().toString());
        assertEquals(View.GONE, splash.findViewById(IdResources.center_action_layout).getVisibility());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main screen starts only after looper work, so the test peeks without consuming until
        // an intent is recorded, then takes it.
        TestHost.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // without a library the main screen keeps its daily sentences and file versions in the working directory
        new File("daily.db").deleteOnExit();
        new File("null.ver.txt").deleteOnExit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(IdResources.main_book_info_setbook_layout).getVisibility());
    }

    /**
     * Depth-first search for the first ShowcaseView that is visible and still has a parent; a
     * hidden or detached guide counts as gone.
     */
    static ShowcaseView find(View view) {
        if (view instanceof ShowcaseView && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            return (ShowcaseView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ShowcaseView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
