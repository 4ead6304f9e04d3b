/*
 * Drives the profile screen, the main screen's check-in and the suggestion screen under
 * Robolectric against the test server. setUp starts the server and, unless the test name starts
 * with "loggedOut", creates a fresh account with a unique address. Each of the other tests
 * therefore begins logged in as its own user. Helpers build the profile activity and wait for the
 * latest real alert dialog. The tests click views, answer dialogs or feed activity results, then
 * wait on toasts, dialog messages, stored settings or the messages the server recorded.
 */
package com.altatro.recite.activity.user;

import static com.altatro.recite.activity.user.LoginTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altatro.dict.AppConfig;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.IdResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.TestHost;
import com.altatro.recite.activity.MainActivity;
import com.altatro.recite.activity.recite.ReciteBookProgressActivity;
import com.altatro.recite.activity.recite.ReciteSettingActivity;
import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The profile screen, the daily check-in and the suggestion screen, logged in on the stand-in server (the "loggedOut" test is not). */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    /**
     * Kept so the suggestion test can count what the server received.
     */
    private StubServer server;
    private String email;

    @Rule
    public final TestName test = new TestName();

    @Before
    public void setUp() throws Exception {
        server = TestHost.server();
        // nanoTime makes the address differ from test to test, so no two tests ask the server for
        // the same account.
        email = "eve" + System.nanoTime() + "@example.com";
        if (!test.getMethodName().startsWith("loggedOut")) {
            // createAccount reports success as 1. After it the app is logged in, which the
            // profile, sync and suggestion steps rely on.
            assertEquals(1, StudyWebApi.createAccount(email, "secret1"));
        }
    }

    /**
     * setup() runs the activity through create, start and resume, so its views are ready to click.
     */
    static UserProfileActivity profile() {
        return Robolectric.buildActivity(UserProfileActivity.class).setup().get();
    }

    /**
     * ProgressDialog is a subclass of AlertDialog. Without the type check, a progress dialog shown
     * during a request would count as the latest dialog.
     */
    static AlertDialog latestDialog() throws Exception {
        TestHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        UserProfileActivity activity = profile();
        ListView list = (ListView) activity.findViewById(IdResources.xListView);
        // One header row plus five item rows: 1 + 5 = 6.
        assertEquals(1 + 5, list.getAdapter().getCount());
        Class<?>[] screens = {ReciteBookProgressActivity.class, ReciteSettingActivity.class, AlarmListActivity.class, SuggestionActivity.class};
        for (int row = 0; row < screens.length; row++) {
            // Positions start at 1 to skip the header. getNextStartedActivity also removes the
            // intent it returns, so each pass sees only the screen its own click started.
            list.performItemClick(null, row + 1, row + 1);
            assertEquals(screens[row].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The fifth item row opens no screen. It shows a dialog whose message is the check-update
        // text.
        list.performItemClick(null, 5, 5);
        assertEquals(activity.getString(ResourceIds.progress_check_update),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void nicknameChange() throws Exception {
        UserProfileActivity activity = profile();
        activity.findViewById(IdResources.user_name_text).performClick();
        AlertDialog edit = latestDialog();
        ((EditText) shadowOf(edit).getView()).setText("小艾");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil(() -> activity.getString(ResourceIds.user_update_name_success).equals(toastText()));
        assertEquals("小艾", ((TextView) activity.findViewById(IdResources.user_name_text)).getText().toString());
        // The new nickname must show on screen and also be stored in the app settings under the
        // nickname key.
        assertEquals("小艾", JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_nickname"));
    }

    @Test
    public void headIconFromCameraOrLibraryIsCroppedAndUploaded() throws Exception {
        UserProfileActivity activity = profile();
        ShadowActivity shadow = shadowOf(activity);
        // This is the file where the camera result is expected. The test writes it empty, and it
        // must be gone once both rounds are done.
        File photo = new File(Environment.getExternalStorageDirectory(), "userIcon.jpg");
        // The same flow runs twice, once through the camera button and once through the library
        // button.
        for (int button : new int[] {IdResources.bt_camera, IdResources.bt_lib}) {
            activity.findViewById(IdResources.user_icon_frame).performClick();
            // The chooser is a DialogFragment tagged "dialog". It is shown asynchronously, so the
            // test waits for it before clicking inside it.
            TestHost.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog"))
                    .getDialog().findViewById(button).performClick();
            Intent source = shadow.getNextStartedActivity();
            if (button == IdResources.bt_camera) {
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, source.getAction());
                new FileOutputStream(photo).close();
                // The camera result carries no data, so the app must find the photo through the
                // file created just above.
                shadow.receiveResult(source, Activity.RESULT_OK, null);
            } else {
                assertEquals(Intent.ACTION_PICK, source.getAction());
                // The library result instead carries a content URI for the picked image.
                shadow.receiveResult(source, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            }
            // Both sources lead to the same crop request.
            Intent crop = shadow.getNextStartedActivity();
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            // The crop result carries a 150 by 150 bitmap in the "data" extra. This is the image
            // whose upload the success toast confirms.
            shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
            TestHost.waitUntil(() -> activity.getString(ResourceIds.user_update_icon_success).equals(toastText()));
            // Clears toasts so the second round waits for its own success toast and not the first
            // round's.
            ShadowToast.reset();
        }
        assertFalse(photo.exists());
    }

    @Test
    public void signOutWithNothingToSyncClearsLogin() throws Exception {
        signOut(profile());
    }

    @Test
    public void signOutWithServerDownClearsLogin() throws Exception {
        UserProfileActivity activity = profile();
        // Port 0 asks the system for any free port. Closing the socket after reading the number
        // leaves an address where connections are refused. It is set after the screen is built, so
        // only the sign-out's requests go to it.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.SERVER = "http://127.0.0.1:" + closed.getLocalPort(); // nothing listens there once closed
        }
        signOut(activity);
    }

    /**
     * Confirms sign-out, waits for the progress dialog to appear and then close, then checks that
     * the login flag is cleared and the name row shows the login prompt.
     */
    private static void signOut(UserProfileActivity activity) throws Exception {
        activity.findViewById(IdResources.user_login_out).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil(() -> activity.progressDialog != null);
        // Held in a local so the wait keeps checking this particular dialog.
        ProgressDialog dialog = activity.progressDialog;
        TestHost.waitUntil(() -> !dialog.isShowing() && !AppSettings.isLoggedIn());
        TestHost.waitUntil(() -> activity.getString(ResourceIds.user_click_login)
                .equals(((TextView) activity.findViewById(IdResources.user_name_text)).getText().toString()));
    }

    @Test
    public void checkInOncePerDayThenProfileShowsDaysAndGold() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the check-in area on the main screen makes the check-in request. The toast then
        // reports 10 gold.
        main.findViewById(IdResources.main_sign_layout).performClick();
        TestHost.waitUntil(() -> AppSettings.getInstance().isSignedToday());
        assertEquals(String.format(main.getString(ResourceIds.usergold_toast_format), 10), toastText());

        UserProfileActivity activity = profile();
        // The profile loads its numbers after it opens, so the gold text is waited for. It must
        // show 10 gold and 1 check-in day.
        TestHost.waitUntil(() -> String.format(activity.getString(ResourceIds.userprofile_money_tx), 10)
                .equals(activity.goldText.getText().toString()));
        assertEquals(String.format(activity.getString(ResourceIds.userprofile_signin_days), 1), activity.signText.getText().toString());
    }

    @Test
    public void suggestionSentAndEmptyRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        EditText mail = (EditText) activity.findViewById(IdResources.editEmail);
        // The email field starts filled from the logged-in account.
        assertEquals(email, mail.getText().toString()); // the profile's address
        mail.setText("");
        activity.findViewById(IdResources.btnSubmit).performClick();
        // An empty address is refused with an alert before anything is sent.
        assertEquals(activity.getString(ResourceIds.suggest_empty_mail_alert), shadowOf(latestDialog()).getMessage().toString());

        // an address whose top-level domain has more than four letters
        mail.setText("eve@example.museum");
        ((EditText) activity.findViewById(IdResources.editSuggestion)).setText("多一些例句");
        activity.findViewById(IdResources.btnSubmit).performClick();
        TestHost.waitUntil(() -> activity.getString(ResourceIds.suggest_send_success_alert)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // Exactly one message with this text reached the server, in its "q" field.
        assertEquals(1, server.getMessages().stream().filter(m -> "多一些例句".equals(m.get("q"))).count());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success alert closes the screen.
        TestHost.waitUntil(activity::isFinishing);
    }

    @Test
    public void loggedOutSuggestionWithoutAnEmailIsKeptOnReopening() throws Exception {
        // No account was made in setUp for this test, so the app is logged out and the email field
        // starts empty.
        assertFalse(AppSettings.isLoggedIn());
        ActivityController<SuggestionActivity> screen = Robolectric.buildActivity(SuggestionActivity.class).setup();
        assertEquals("", ((EditText) screen.get().findViewById(IdResources.editEmail)).getText().toString());
        ((EditText) screen.get().findViewById(IdResources.editSuggestion)).setText("多一些例句");
        // The draft must survive the screen being fully destroyed and a new instance being built.
        screen.pause().stop().destroy();
        Activity again = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        assertEquals("多一些例句", ((EditText) again.findViewById(IdResources.editSuggestion)).getText().toString());
    }
}
