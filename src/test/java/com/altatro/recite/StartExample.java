/*
 * Robolectric run that walks the app's first two screens without asserting anything. It resolves
 * the launcher intent to its activity, starts it, clicks the splash screen's skip view, and then
 * starts whichever activity that click requested. For each screen it writes a 480×800 PNG under
 * target/screenshots/ and prints the visible texts, so a failure shows only as an exception.
 */
package com.altatro.recite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command's example (README): does the host's part only. Starts the stand-in server,
 * launches the manifest's launcher activity through the launcher intent, follows the skip button
 * to the next screen, saves a screenshot of each screen under target/screenshots/ and prints the
 * visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Start the test server and point the app's server setting at it before any activity is
        // built.
        TestHost.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = launchFrom(launch);
        show(splash, "1-launcher");
        splash.findViewById(IdResources.sp_jump_layout).performClick();
        // The click only records the started intent; launchFrom builds and runs that activity
        // itself.
        Activity next = launchFrom(shadowOf(splash).getNextStartedActivity());
        show(next, "2-" + next.getClass().getSimpleName());
    }

    static Activity launchFrom(Intent intent) throws Exception {
        // Resolving through the package manager takes the activity class from the manifest rather
        // than from a hard-coded name.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Twenty rounds of 100 ms real sleep plus 100 ms of main-looper time give background work
        // about 2 s of wall clock and 2 s of simulated time before the screen is captured.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the decor at exactly 480×800 px, so the bitmap it draws into has a
        // known size; the class's NATIVE graphics mode makes the canvas render real pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " -> " + file);
        printTexts(decor);
    }

    /**
     * Depth-first walk that stops at any view that is not VISIBLE, so texts inside gone or
     * invisible groups are skipped; only non-empty TextViews print.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
