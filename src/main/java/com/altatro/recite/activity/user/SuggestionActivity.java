/*
 * Feedback screen with an email field and a suggestion field. setupContent prefills both from the
 * default shared preferences, and onPause saves both so an unsent draft survives leaving the
 * screen. The submit button checks the email, saves it, and hands email and suggestion to
 * SuggestionSendTask in the background; a failed check shows an alert and sends nothing.
 */
package com.altatro.recite.activity.user;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Scroller;

import com.actionbarsherlock.view.MenuItem;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.BaseRootActivity;
import com.altatro.recite.util.NavigationUtils;

import java.util.regex.Pattern;

public class SuggestionActivity extends BaseRootActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.pref_suggestion);

		setupContent();
	}

	@Override
	public final void setupContent() {

		setTitle(getString(ResourceIds.suggest_activity_title));
		((Button) findViewById(IdResources.btnSubmit)).setOnClickListener(this);

		EditText mailEdit = (EditText) findViewById(IdResources.editEmail);
		EditText suggestEdit = (EditText) findViewById(IdResources.editSuggestion);

		// Any failure while reading the settings is printed, and the fields keep whatever was
		// already set.
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// An empty saved email falls back to the profile email held in the native app
			// settings.
			String saveEmail = prefs.getString("key_suggestion_email", "");
			if (saveEmail.equals("")) {
				saveEmail = JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_email");
			}
			// A value without an @ from either source is dropped, so the field starts empty.
			if (!saveEmail.contains("@"))
				saveEmail = "";
			mailEdit.setText(saveEmail);

			String saveSuggest = prefs.getString("key_suggestion_detail", "");
			suggestEdit.setText(saveSuggest);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		SharedPreferences savedSearch = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor ed = savedSearch.edit();

		EditText suggestEdit = (EditText) findViewById(IdResources.editSuggestion);
		EditText mailEdit = (EditText) findViewById(IdResources.editEmail);

		ed.putString("key_suggestion_detail", suggestEdit.getText().toString());
		ed.putString("key_suggestion_email", mailEdit.getText().toString());
		// commit writes synchronously, so the draft is stored by the time onPause returns.
		ed.commit();
	}

	/**
	 * Returns true when the text does not fully match this pattern: word characters, dots or
	 * hyphens, then an @, then one or more labels that each end in a dot, then at least two
	 * letters in either case. A value with no dot after the @, or one ending in a digit, counts as
	 * invalid.
	 */
	private static boolean isInvalidEmail(String email) {
		Pattern emailRegex = Pattern
				.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
		return !emailRegex.matcher(email).matches();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onClick(View arg0) {
		EditText mailEdit = (EditText) findViewById(IdResources.editEmail);
		EditText suggestEdit = (EditText) findViewById(IdResources.editSuggestion);

		try {
			// Scrolling is attached to the suggestion field on every click; a failure there is
			// printed and does not stop the submission.
			suggestEdit.setScroller(new Scroller(this.getApplicationContext()));
			suggestEdit.setVerticalScrollBarEnabled(true);
			suggestEdit.setMovementMethod(new ScrollingMovementMethod());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isInvalidEmail(mailEdit.getText().toString())) {
			AlertDialog ad = new AlertDialog.Builder(this).create();
			ad.setTitle(getString(ResourceIds.app_name));
			ad.setMessage(getString(ResourceIds.suggest_empty_mail_alert));
			ad.setButton(getString(android.R.string.ok), new SuggestionNoopListener(this));
			ad.show();
			return;
		}

		// Only the email is saved here; the suggestion text is saved in onPause.
		SharedPreferences savedSearch = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		SharedPreferences.Editor ed = savedSearch.edit();
		ed.putString("key_suggestion_email", mailEdit.getText().toString());
		ed.commit();
		// 启动后台任务提交邮箱和建议内容
		SuggestionSendTask task = new SuggestionSendTask(this);
		// From API 11 the plain execute runs tasks one at a time on a shared serial executor, so
		// the thread pool keeps this send from waiting behind other tasks. The task receives its
		// parameters in the order email, then suggestion.
		if (NavigationUtils.isAtLeastApi11()) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {mailEdit.getText().toString(), suggestEdit.getText()
					.toString()});
		}
		else {
			task.execute(new String[] {mailEdit.getText().toString(), suggestEdit.getText().toString()});
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			try {
				InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus can return null; the exception that follows is swallowed so
				// finish still runs.
				inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
			} catch (Exception e) {
			}
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

}
