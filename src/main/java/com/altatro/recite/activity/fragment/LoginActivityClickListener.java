/*
 * Click handler that starts LoginActivity from the fragment's host activity with the int extra
 * "mode" set to 3.
 */
package com.altatro.recite.activity.fragment;

import android.content.Intent;
import android.view.View;

final class LoginActivityClickListener implements android.view.View.OnClickListener {

	final LoginFragment fragment;

	LoginActivityClickListener(LoginFragment loginfragment) {
		super();
		fragment = loginfragment;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getSherlockActivity(), com.altatro.recite.activity.user.LoginActivity.class);
		intent.putExtra("mode", 3);
		fragment.getSherlockActivity().startActivity(intent);
	}
}
