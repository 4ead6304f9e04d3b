/*
 * Takes an email address for password recovery. An empty field brings up an alert; otherwise
 * FindPasswordTask runs with the address as its only parameter. The home button hides the keyboard
 * and closes the screen.
 */
package com.altatro.recite.activity.user;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.view.MenuItem;
import com.altatro.recite.R;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.util.NavigationUtils;

public class FindPasswordActivity extends BaseRootActivity implements View.OnClickListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpassword);
		setupContent();
	}

	@Override
	public final void setupContent()
	{
		setTopCenterText(getString(R.string.login_forgotpw_title));

		EditText textEmail = (EditText) findViewById(R.id.editEmail);
		NavigationUtils.setCursorDrawable(textEmail);

		Button submitButton = (Button) findViewById(R.id.btnSubmit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		EditText textEmail = (EditText) findViewById(R.id.editEmail);

		// TextUtils.isEmpty only checks for no text, so a field holding only spaces still goes to
		// the task.
		if (TextUtils.isEmpty(textEmail.getText()))
		{
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle(getString(R.string.app_name));
			dialog.setMessage(getString(R.string.login_forgotpw_inputempty));
			// Taps on the OK button go to a FindPasswordDismissListener built with this activity.
			dialog.setButton(getString(android.R.string.ok), new FindPasswordDismissListener(this));
			dialog.show();
		}
		else
		{
			FindPasswordTask mTask = new FindPasswordTask(this);
			String[] params = new String[1];
			String email = textEmail.getText().toString();
			params[0] = email;
			// From API 11, execute runs tasks one at a time on a shared serial executor, so the
			// task is sent to THREAD_POOL_EXECUTOR instead; older releases use execute.
			if (NavigationUtils.isAtLeastApi11())
			{
				mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
			}
			else
			{
				mTask.execute(params);
			}
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean res = true;
		switch (item.getItemId())
		{
		case android.R.id.home:
			try
			{
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus can be null when no view has focus; the catch swallows that
				// failure so finish still runs.
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			} catch (Exception e)
			{
			}
			finish();
			break;
		default:
			res = super.onOptionsItemSelected(item);
			break;
		}
		return res;
	}

	
}
