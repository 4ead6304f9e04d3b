/*
 * Shows the splash screen and picks how to start: a storage-path alert from LocalStorage, or an
 * entry animation. Confirming an alert initializes services and calls checkAndLoadBooks, which
 * either fetches the book list over Wi-Fi when no books database is cached or goes straight to
 * MainActivity, while cancelling exits the process. The login and register views lead to
 * MainActivity only after a login result shows the user is logged in, and the skip views lead
 * there directly.
 */
package com.altatro.recite.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.altatro.dict.LocalStorage;
import com.altatro.dict.util.NetUtils;
import com.altatro.recite.AnimRes;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ReciteApplication;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.ConfirmListener;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.task.FeedbackTask;

public class SplashActivity extends Activity implements View.OnClickListener,ConfirmListener {
	
	View centerActionLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(LayoutIds.activity_splash);
			View content = findViewById(IdResources.sp_content);
			centerActionLayout = findViewById(IdResources.center_action_layout);
			// The action buttons start hidden.
			centerActionLayout.setVisibility(View.GONE);
			// Path states are checked in order, so the first match shows its alert and the
			// animation runs only when none applies; each alert receives this activity as its
			// ConfirmListener.
			if (LocalStorage.MAIN_PATH_TYPE == LocalStorage.MAIN_PATH_TYPE_KITKAT) {
				LocalStorage.showKitkatPathAlert(this, this);
			} else if (LocalStorage.MAIN_PATH_TYPE == LocalStorage.MAIN_PATH_TYPE_CHANGE) {
				LocalStorage.showMainLocalPathChangeAlert(this, this);
			} else if (LocalStorage.MAIN_PATH_TYPE == LocalStorage.MAIN_PATH_TYPE_MOVING
					|| LocalStorage.isMoving()) {// 程序正在移动过程中
				LocalStorage.showMovingAlert(this, null, this);
			} else if (LocalStorage.MAIN_PATH_TYPE == LocalStorage.MAIN_PATH_TYPE_USING
					|| LocalStorage.MAIN_PATH_TYPE == LocalStorage.MAIN_PATH_TYPE_ERROR) {
				LocalStorage.showNotSDCardAlert(this, this);
			} else {
				// Slides the content from 500 px below up to a 10 px offset over 800 ms while
				// fading in; setFillAfter keeps the end state.
				Animation a = new TranslateAnimation(0.0f, 0.0f, 500.0f, 10.0f);
				a.setDuration(800);
				AnimationSet s = new AnimationSet(false);

				Animation animation = AnimationUtils.loadAnimation(SplashActivity.this,
						AnimRes.fade_in);
				s.addAnimation(animation);
				s.setFillAfter(true);

				s.addAnimation(a);

				s.setAnimationListener(new SplashAnimationListener(this));
				content.setAnimation(s);
				s.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listeners are set outside the try, so they are still attached if the animation setup
		// throws.
		findViewById(IdResources.action_login_layout).setOnClickListener(this);
		findViewById(IdResources.action_register_layout).setOnClickListener(this);
		findViewById(IdResources.sp_jump_layout).setOnClickListener(this);
		findViewById(IdResources.sp_jump_content_layout).setOnClickListener(this);
	}
	
	/**
	 * 首次下载单词本及数据库
	 */
	final void checkAndLoadBooks() {
		// With no cached books database and Wi-Fi connected, a get_book_list FeedbackTask starts
		// with BookListCallback and the method returns without calling gotoMain; with a database,
		// or without Wi-Fi, it goes straight to main.
		if (!CacheFiles.hasBooksDb()) {
			if (NetUtils.isWifiConnected(this)) {
				if (NetUtils.isWifiConnected(this)) {
					FeedbackTask feedback = new FeedbackTask();
					feedback.start(new BookListCallback(this), new String[] { "get_book_list" });
				}
				return;
			}
		}
		gotoMain();
	}

	final void gotoMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public final void onConfirm() {
		ReciteApplication.initServices(this);
		checkAndLoadBooks();
	}

	@Override
	public final void onCancel() {
		finish();
		// Exits the process with status 1 after finishing, so cancelling any storage alert stops
		// the app.
		System.exit(1);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == IdResources.action_login_layout){
			NavigationUtils.startLoginForResult(this, false);
		} else if(v.getId() == IdResources.action_register_layout){
			NavigationUtils.startLoginForResult(this, true);
		} else if(v.getId() == IdResources.sp_jump_layout || v.getId() == IdResources.sp_jump_content_layout){
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result opens MainActivity only if the user is now logged in; otherwise the splash
		// stays.
		if(AppSettings.isLoggedIn()){
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}
}
