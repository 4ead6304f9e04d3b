/*
 * Cancel handler for the finish dialog. It dismisses the dialog first, then calls the listener's
 * onCancel, so the listener must not be null.
 */
package com.altatro.recite.activity.fragment;

import android.view.View;

final class FinishCancelClickListener implements android.view.View.OnClickListener {

	final ReciteFinishDialogFragment fragment;

	FinishCancelClickListener(ReciteFinishDialogFragment recitefinishdialogfragment) {
		super();
		fragment = recitefinishdialogfragment;
	}

	public final void onClick(View view) {
		fragment.dismiss();
        fragment.listener.onCancel();
	}
}
