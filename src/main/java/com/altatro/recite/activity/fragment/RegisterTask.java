/*
 * Creates an account off the UI thread. It reads the name and password fields, stores the name
 * under key_lastLoginInputName, and returns the Integer result of StudyWebApi.createAccount.
 * onPostExecute passes that result to onLoginResult with false, which separates it from
 * LoginTask's true.
 */
package com.altatro.recite.activity.fragment;

import android.os.AsyncTask;

import com.altatro.recite.support.StudyWebApi;

final class RegisterTask extends AsyncTask {

	final LoginFragment fragment;

	private RegisterTask(LoginFragment loginfragment) {
		super();
		fragment = loginfragment;
	}

	RegisterTask(LoginFragment loginfragment, byte byte0) {
		this(loginfragment);
	}

	protected final Object doInBackground(Object aobj[]) {
		String s = fragment.usernameEdit.getText().toString();
		String s1 = fragment.passwordEdit.getText().toString();
		// commit() writes synchronously, which blocks only this background thread.
		fragment.preferences.edit().putString("key_lastLoginInputName", s).commit();
		return StudyWebApi.createAccount(s, s1);
	}

	protected final void onPostExecute(Object obj) {
		Integer integer = (Integer) obj;
		fragment.onLoginResult(false, integer);
	}
}
