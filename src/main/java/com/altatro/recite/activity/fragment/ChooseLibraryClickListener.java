/*
 * Library button handler for the head-icon dialog. It reports choice 1 (CHOICE_LIBRARY) to the
 * listener if one is set, then always dismisses the dialog.
 */
package com.altatro.recite.activity.fragment;

import android.view.View;

final class ChooseLibraryClickListener implements android.view.View.OnClickListener {

	final UserChangeHeadIconDialogFragment fragment;

	ChooseLibraryClickListener(UserChangeHeadIconDialogFragment userchangeheadicondialogfragment) {
		super();
		fragment = userchangeheadicondialogfragment;
	}

	public final void onClick(View view) {
		if (fragment.listener != null)
			fragment.listener.onIconChosen(1);
		fragment.dismiss();
	}
}
