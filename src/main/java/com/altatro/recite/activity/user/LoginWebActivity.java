/*
 * Hosts the web login fragment from the layout, always passes it a mode from the intent and lets
 * it handle every options-menu selection.
 */
package com.altatro.recite.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.activity.fragment.LoginWebFragment;

public class LoginWebActivity extends BaseRootActivity
{
	private LoginWebFragment webFragment;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_web);
		setupContent();
	}

	@Override
	public final void setupContent()
	{
		if (isFinishing())
		{
			return;
		}
		Intent intent = getIntent();
		// Unlike LoginActivity, the mode here defaults to 1 and is forwarded even when the extra
		// is absent.
		int mode = intent.getIntExtra("mode", 1);
		webFragment = (LoginWebFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_login);

		webFragment.setMode(mode);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return webFragment.onOptionsItemSelected(item);
	}

}
