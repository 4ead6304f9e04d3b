/*
 * User profile screen: a 300dp header showing the avatar, name, sign-in days and gold balance sits
 * above a menu list. onCreate builds the header and registers local broadcast receivers, then
 * setupContent fills the header from the login state and attaches the menu adapter. Header taps
 * route through onClick and send the user to login when signed out. A new avatar goes from gallery
 * or camera to the system crop screen and then to an upload task, with the steps joined by request
 * codes in onActivityResult. Network work runs on ThreadPoolManager wrapped in CallbackRunnable.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.StringColorRes;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.activity.fragment.UserChangeHeadIconDialogFragment;
import com.altatro.recite.activity.recite.ReciteBookProgressActivity;
import com.altatro.recite.threading.CallbackRunnable;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.ImageLoader;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.util.UpdateChecker;
import com.altatro.recite.view.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class UserProfileActivity extends BaseRootActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	static String TAG = UserProfileActivity.class.getSimpleName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(LayoutIds.activity_userprofile);

			// One receiver handles both the login-success and logout actions, and sync-finish has
			// its own receiver; onDestroy unregisters both.
			IntentFilter filter = new IntentFilter("com.altatro.login_success");
			filter.addAction("com.altatro.login_out");
			LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, filter);
			LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver,
					new IntentFilter("com.altatro.sync_finish"));

			TextView titleTxt = (TextView) findViewById(IdResources.top_center_view);
			if (titleTxt != null) titleTxt.setVisibility(View.GONE);
			// header 不变部分
			headerView = getLayoutInflater().inflate(LayoutIds.userprofile_list_header, null);

			// Icons for the menu rows, with titles taken from the string array; onItemClick
			// assumes the rows run plan, behaviour, alarm, contact, app update.
			itemIcons = new Integer[]{DrawableResources.userprofile_icon_book, DrawableResources.userprofile_icon_setting, DrawableResources.userprofile_icon_alarm, DrawableResources.userprofile_icon_sug, DrawableResources.userprofile_icon_help};
			itemTitles = getResources().getStringArray(StringColorRes.user_profile_list_value);

			listView = (ListView) findViewById(IdResources.xListView);
			// The header spans the full screen width and is 300dp tall, converted to pixels for
			// this display.
			int pix = NavigationUtils.dpToPx(this, 300.0);
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(NavigationUtils.getScreenWidth(this), pix);
			headerView.setLayoutParams(param);
			// The header is added here, before setupContent calls setAdapter. On older platforms
			// addHeaderView must come before setAdapter.
			listView.addHeaderView(headerView);

			setupContent();
		} catch (Exception e) {
			// Any failure while building the screen is only printed, and whatever was set up
			// before it stays in place.
			e.printStackTrace();
		}
	}

	// header 动态部分,刷新view
	@Override
	public final void setupContent() {
		// A new adapter is set on each call, so rerunning setupContent rebuilds the list and rereads
		// the login state.
		listView.setAdapter(new UserProfileMenuAdapter(this));

		ImageView userIconImgView = (ImageView) headerView.findViewById(IdResources.user_icon_image);
		ImageView defaultUserIcon = (ImageView) headerView.findViewById(IdResources.user_icon_default);
		// 头像 读取
		if (AppSettings.isLoggedIn()) {
			// When logged in, the avatar view is shown and loaded from the server's avatar
			// endpoint; otherwise the large default icon takes its place.
			userIconImgView.setVisibility(View.VISIBLE);
			defaultUserIcon.setVisibility(View.GONE);

			ImageLoader imageLoader = ImageLoader.getInstance(this);
			imageLoader.display(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/avatar", userIconImgView);
		}
		else {
			userIconImgView.setVisibility(View.GONE);
			defaultUserIcon.setVisibility(View.VISIBLE);
			defaultUserIcon.setImageResource(DrawableResources.default_user_icon_large);
		}

		// 用户名 读取 default user icon & name
		TextView nameTxtView = (TextView) headerView.findViewById(IdResources.user_name_text);
		String userName;
		if (AppSettings.isLoggedIn()) {
			nameTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(DrawableResources.user_name_edit_icon), null);
			// The name is tried in this order: the nickname in native settings, then the
			// AppSettings user name, then the profile email, then a fixed prompt. For example,
			// with no nickname and no stored user name, the email is shown.
			userName = JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_nickname");
			if (TextUtils.isEmpty(userName)) {
				userName = AppSettings.getUserName();
				if (TextUtils.isEmpty(userName))
					userName = JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_email");
				if (TextUtils.isEmpty(userName))
					userName = "type your name";
			}
			nameTxtView.setText(userName);
			// The top-right logout view appears only when logged in, with this activity as its
			// click listener.
			setTopRightLayout(LayoutIds.user_loginout_view, this);
		}
		else {
			nameTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			nameTxtView.setText(getString(ResourceIds.user_click_login));
			hideTopRightView();
		}
		// sign days
		signText = (TextView) headerView.findViewById(IdResources.userprofile_sign_text);
		// 金币
		goldText = (TextView) headerView.findViewById(IdResources.userprofile_gold_text);
		// 刷新签到天数和余额
		if (AppSettings.isLoggedIn()) {
			// The stored totals are shown immediately, and the two tasks then fetch current values
			// in the background.
			signText.setText(String.format(getString(ResourceIds.userprofile_signin_days),
					AppSettings.getInstance().getTotalSignDays()));
			goldText.setText(String.format(getString(ResourceIds.userprofile_money_tx),
					AppSettings.getInstance().getTotalGold()));
			ThreadPoolManager.getInstance().execute(new CallbackRunnable(new MoneyLoadTask((this))));
			ThreadPoolManager.getInstance().execute(new CallbackRunnable(new SignInDaysTask(this)));
		}
		else {
			goldText.setText(String.format(getString(ResourceIds.userprofile_money_tx), 0));
			signText.setText(String.format(getString(ResourceIds.userprofile_signin_days), 0));
		}

		// Listeners are attached on every call, and each new listener replaces the earlier one.
		goldText.setOnClickListener(this);
		headerView.findViewById(IdResources.user_icon_frame).setOnClickListener(this);
		headerView.findViewById(IdResources.user_name_text).setOnClickListener(this);

		headerView.findViewById(IdResources.user_header_bottom_left_layout).setOnClickListener(this);
		headerView.findViewById(IdResources.user_header_bottom_right_layout).setOnClickListener(this);

		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// Both bottom header areas require a login; when the user is logged in, this handler does
		// nothing for them.
		if (viewId == IdResources.user_header_bottom_right_layout
				|| viewId == IdResources.user_header_bottom_left_layout) {
			if (!AppSettings.isLoggedIn()) {
				// 登录
				ToastHelper.showError(getApplicationContext(),
						getString(ResourceIds.toast_error_needlogin));
				NavigationUtils.startLogin(this);
			}

		}
		else if (viewId == IdResources.user_name_text) {
			if (AppSettings.isLoggedIn()) {
				// The current label text becomes the starting value of the edit dialog.
				String name = ((TextView) view).getText().toString();
				showNameEditDialog(name);
			}
			else {
				NavigationUtils.startLogin(this);
			}
		}
		else if (viewId == IdResources.user_icon_frame) {
			if (AppSettings.isLoggedIn()) {
				UserChangeHeadIconDialogFragment changeHeadIconDF = UserChangeHeadIconDialogFragment.newInstance();
				// The fragment reports its outcome to HeadIconChangeListener, which is given this
				// activity.
				changeHeadIconDF.setListener(new HeadIconChangeListener(this));
				changeHeadIconDF.show(getSupportFragmentManager(), "dialog");
			}
			else {
				NavigationUtils.startLogin(this);
			}
		}
		else if (viewId == IdResources.user_login_out) {
			showSignOutDialog();
		}
		else if (viewId == IdResources.userprofile_gold_text) {
			NavigationUtils.showMessageDialog(this, getString(ResourceIds.gold_alert_msg));
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// ListView counts the header as position 0, so one is subtracted: the first menu row gives
		// position 1 and case 0, and a tap on the header gives -1, which matches no case.
		switch (position - 1) {
		case 0: // 计划
			startActivity(new Intent(this, ReciteBookProgressActivity.class));
			break;
		case 1: // 行为
			NavigationUtils.startReciteSetting(this, -1);
			break;

		case 2: // 闹钟
			startActivity(new Intent(this, AlarmListActivity.class));
			break;
		case 3: // contact
			startActivity(new Intent(this, SuggestionActivity.class));
			break;
		case 4: // app升級
			UpdateChecker checker = new UpdateChecker(this);
			checker.checkUpdateManually();
			break;

		}
	}

	/**
	 * These are created when the activity is constructed, so they exist when onCreate registers
	 * them and when onDestroy unregisters them.
	 */
	private BroadcastReceiver loginReceiver = new UserProfileReceiver(this);
	private BroadcastReceiver syncReceiver = new LoginStateReceiver(this);

	TextView signText;
	TextView goldText;
	String[] itemTitles;
	Integer[] itemIcons;
	private ListView listView;
	private View headerView;
	boolean needsRefresh = false;

	private void showNameEditDialog(final String originData) {
		EditText editText = new EditText(this);
		// Both branches end with all of the text selected, so typing replaces the old name
		// straight away.
		if (TextUtils.isEmpty(originData)) {
			editText.setText("");
			editText.selectAll();
		}
		else {
			editText.setText(originData);
		}
		editText.selectAll();
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(getString(ResourceIds.user_update_name)).setView(editText);
		// The OK listener gets the edit field and the original name, so it reads the new text only
		// when OK is pressed.
		builder.setNegativeButton(android.R.string.cancel, new UserProfileCancelClickListener(this))
				.setPositiveButton(android.R.string.ok, new NicknameEditClickListener(this,editText,originData));

		// AlertDialog.Builder 从 API 17 起才支持 setOnDismissListener
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// On API 17 and later the builder carries the dismiss listener and shows the dialog
			// itself, and the focus listener gets the builder. On earlier versions the dialog is
			// created first so the listener can be set on it, and the focus listener gets that
			// dialog.
			builder.setOnDismissListener(new UserProfileDialogDismissListener(this));
			builder.show();
			editText.setOnFocusChangeListener(new UserProfileBuilderFocusListener(this, builder));
		}
		else {
			AlertDialog dialog = builder.create();
			dialog.setOnDismissListener(new UserProfileDismissListener(this));
			dialog.show();
			editText.setOnFocusChangeListener(new UserProfileDialogFocusListener(this, dialog));
		}
	}

	public final void saveNickname(final String newName) {
		// Runs the name update off the UI thread; the task gets this activity and the new name.
		ThreadPoolManager.getInstance().execute(
				new CallbackRunnable(new UserProfileNameUpdateTask(this, newName)));
	}

	private void uploadAvatar(byte[] imgData) {
		ThreadPoolManager.getInstance().execute(
				new CallbackRunnable(new UserProfileIconUpdateTask(this, imgData)));
	}

	private synchronized void showSignOutDialog() {
		AlertDialog ad = new AlertDialog.Builder(this).create(); // dialog提示框
		ad.setTitle(getString(ResourceIds.app_name));
		ad.setMessage(getString(ResourceIds.alert_sign_out));
		// The positive button signs out through SignOutClickListener, the negative button does
		// nothing, and a back-press cancel goes to UserProfileCancelListener.
		ad.setButton(DialogInterface.BUTTON_POSITIVE, getString(ResourceIds.alert_sign_out_button), new SignOutClickListener(this));

		ad.setButton(DialogInterface.BUTTON_NEGATIVE, getString(ResourceIds.alert_cancel), new UserProfileNoOpClickListener(this));
		ad.setOnCancelListener(new UserProfileCancelListener(this));
		ad.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 returns a picked image URI, code 2 means the camera wrote userIcon.jpg to
		// external storage, and code 3 returns the cropped bitmap. Codes 1 and 2 both go on to
		// cropImage, whose result comes back as code 3.
		switch (requestCode) {
		case 1: //本地

			if (data != null) {
				cropImage(data.getData());
			}

			break;
		case 2: //拍照
			// start picture
			File picture = new File(Environment.getExternalStorageDirectory() + "/userIcon.jpg");
			// The photo is cropped only if the file exists on external storage; otherwise nothing
			// happens.
			if (picture.exists()) {
				cropImage(Uri.fromFile(picture));
			}

			break;
		case 3: // 裁剪

			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					try {
						// The crop screen returns the bitmap under the extra named data because
						// cropImage requested return-data; if the bitmap is missing, an error
						// toast is shown and the upload is skipped.
						Bitmap photo = extras.getParcelable("data");
						if (photo == null) {
							ToastHelper.showError(getApplicationContext(), getString(ResourceIds.user_update_icon_false));
							break;
						}
						// data icon(byte[])
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// Quality 100 keeps the 150 by 150 crop at full JPEG quality before it is
						// uploaded.
						photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						byte[] imgData = baos.toByteArray();

						// data send
						ThreadPoolManager.getInstance().execute(
								new CallbackRunnable(new UserProfileIconUpdateTask(this, imgData)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			break;
		}

		// The superclass still receives every result, so results meant for fragments are still
		// dispatched.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void cropImage(Uri uri) {
		try {
			// Asks the system crop activity for a square 150 by 150 image returned inline, using
			// request code 3 so the answer reaches the crop case. If no app handles the action,
			// the exception is printed and nothing happens.
			Intent intent = new Intent("com.android.camera.action.CROP");// 裁剪图片
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 150);
			intent.putExtra("outputY", 150);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Shuts down the ThreadPoolManager instance, then removes the two receivers registered in
		// onCreate.
		ThreadPoolManager.getInstance().shutdown();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
	}


}
