/*
 * Camera button handler for the head-icon dialog. It reports choice 0 (CHOICE_CAMERA) to the
 * listener if one is set, then always dismisses the dialog.
 */
package com.altatro.recite.activity.fragment;

import android.view.View;

final class ChooseCameraClickListener implements android.view.View.OnClickListener {

	final UserChangeHeadIconDialogFragment fragment;

	ChooseCameraClickListener(UserChangeHeadIconDialogFragment userchangeheadicondialogfragment) {
		super();
		fragment = userchangeheadicondialogfragment;
	}

	public final void onClick(View view) {
		if (fragment.listener != null)
			fragment.listener.onIconChosen(0);
		fragment.dismiss();
	}
}
