/*
 * Tests login, registration, password reset and web sign-in through LoginActivity and the screens
 * around it, against the test server that TestHost starts before each test. submit fills
 * LoginActivity's form in a given mode and taps the action button. toastText reads back the latest
 * toast's text so a test can wait for the outcome. The tests check the toasts, whether each screen
 * finishes, AppSettings' login state, and the screens that the login broadcast updates.
 */
package com.altatro.recite.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.altatro.recite.IdResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.TestHost;
import com.altatro.recite.activity.MainActivity;
import com.altatro.recite.activity.SplashActivity;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;

import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login and register through LoginActivity's form. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestHost.server();
    }

    /**
     * Returns null when no toast has been shown; otherwise the text sits on a button inside the
     * toast's custom view, not in a standard message field.
     */
    static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((Button) ShadowToast.getLatestToast().getView().findViewById(IdResources.button)).getText().toString();
    }

    /**
     * The mode extra picks the form: the tests use 3 to register and 0 to log in, and the splash
     * screen passes its own value.
     */
    static Activity submit(int mode, String name, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("mode", mode)).setup().get();
        ((EditText) login.findViewById(IdResources.username_edit_view)).setText(name);
        ((EditText) login.findViewById(IdResources.password_edit_view)).setText(password);
        login.findViewById(IdResources.action_layout).performClick();
        return login;
    }

    @Test
    public void registerThenLoginRightAndWrong() throws Exception {
        Activity register = submit(3, "amy@example.com", "secret1");
        // A successful registration closes the form and leaves the user logged in.
        TestHost.waitUntil(register::isFinishing);
        assertEquals(register.getString(ResourceIds.toast_login_register_success), toastText());
        assertTrue(AppSettings.isLoggedIn());

        Activity taken = submit(3, "amy@example.com", "secret2");
        // Registering the same name again shows the user-exists toast and keeps the form open.
        TestHost.waitUntil(() -> taken.getString(ResourceIds.toast_login_register_userex).equals(toastText()));
        assertFalse(taken.isFinishing());

        Activity wrong = submit(0, "amy@example.com", "nope");
        // A wrong password shows the password toast and keeps the form open; the right one closes
        // the form with the success toast.
        TestHost.waitUntil(() -> wrong.getString(ResourceIds.toast_login_psdwrong).equals(toastText()));
        assertFalse(wrong.isFinishing());

        Activity right = submit(0, "amy@example.com", "secret1");
        TestHost.waitUntil(right::isFinishing);
        assertEquals(right.getString(ResourceIds.toast_login_success), toastText());
    }

    @Test
    public void loginBroadcastUpdatesMainAndSplash() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nobody logged in, the main screen shows the default user icon, and its sign-in area
        // launches LoginActivity.
        assertEquals(View.VISIBLE, main.findViewById(IdResources.user_icon_default).getVisibility());
        main.findViewById(IdResources.main_sign_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(IdResources.action_register_layout).performClick();
        Intent forResult = shadowOf(splash).getNextStartedActivity();
        // Registration uses the mode that the splash screen put on its launch intent.
        Activity register = submit(forResult.getIntExtra("mode", 0), "bob@example.com", "secret1");
        // The main screen built earlier switches to the user's picture once the login broadcast
        // arrives, without being recreated.
        TestHost.waitUntil(() -> main.findViewById(IdResources.user_icon_image).getVisibility() == View.VISIBLE);
        shadowOf(splash).receiveResult(forResult, Activity.RESULT_CANCELED, null);
        // When the splash screen gets its result back, it moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordRequestsResetForKnownAccountOnly() throws Exception {
        // The account is created first, so only the second address is a known one.
        StudyWebApi.createAccount("cat@example.com", "secret1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(IdResources.login_forgot).performClick();
        Activity find = Robolectric.buildActivity(FindPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) find.findViewById(IdResources.editEmail)).setText("nobody@example.com");
        find.findViewById(IdResources.btnSubmit).performClick();
        // An unknown address shows the failure toast and leaves the screen open.
        TestHost.waitUntil(() -> find.getString(ResourceIds.login_forgotpw_fail).equals(toastText()));

        ((EditText) find.findViewById(IdResources.editEmail)).setText("cat@example.com");
        find.findViewById(IdResources.btnSubmit).performClick();
        // A progress dialog is shown while the request runs; the wait ends when a different alert
        // replaces it.
        TestHost.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the address the reset was sent to, and its positive button closes
        // the screen.
        assertTrue(shadowOf(sent).getMessage().toString().contains("cat@example.com"));
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil(find::isFinishing);
    }

    /** The provider's authorize page (the stand-in's) redirects to the app's redirect URL with a code. */
    @Test
    public void webSignInWithEachProviderLogsInWithOpenId() throws Exception {
        // Runs the same flow for each provider button, on a new login screen each time.
        for (int button : new int[] {IdResources.login_weibo_account_button, IdResources.login_qq_account_button}) {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(button).performClick();
            Activity web = Robolectric.buildActivity(LoginWebActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            WebView view = (WebView) web.findViewById(IdResources.web_login_view);
            String page;
            // Fetches over the network the page that the web screen last loaded, to find the
            // redirect it contains.
            try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
                page = new String(in.readAllBytes(), "UTF-8");
            }
            // Captures everything after "url=" up to the next double quote, for example the target
            // of a refresh tag.
            Matcher redirect = Pattern.compile("url=([^\"]+)").matcher(page);
            assertTrue(redirect.find());
            // The captured URL is HTML-escaped, so "&amp;" becomes "&" before it goes to the web
            // client; true means the client handled the redirect itself.
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, redirect.group(1).replace("&amp;", "&")));
            TestHost.waitUntil(login::isFinishing); // the login screen closes on the login broadcast
            assertTrue(web.isFinishing());
            // The user name gets a prefix for the provider used: "qq_" or "weibo_".
            assertTrue(AppSettings.getUserName().startsWith(button == IdResources.login_qq_account_button ? "qq_" : "weibo_"));
        }
    }

    @Test
    public void loginSurvivesRestart() throws Exception {
        assertEquals(1, StudyWebApi.createAccount("dan@example.com", "secret1"));
        // A real login replaces the default user id, so the comparison after the restart proves
        // the id was stored.
        String userId = AppSettings.getUserId();
        assertFalse("default-user_id".equals(userId));
        RuntimeEnvironment.getApplication().onCreate(); // the host's new process: app singletons and settings reopened
        assertTrue(AppSettings.isLoggedIn());
        assertEquals(userId, AppSettings.getUserId());
    }
}
