/*
 * Submit handler that passes the dialog's selected feedback type and the edit box's text to the
 * dialog's listener. The listener must be set before any click, since it is called without a null
 * check. The dialog is not dismissed here.
 */
package com.altatro.recite.activity.fragment;

import android.view.View;

final class FeedbackSubmitClickListener implements android.view.View.OnClickListener {

	final ReciteFeedbackDialogFragment fragment;

	FeedbackSubmitClickListener(ReciteFeedbackDialogFragment recitefeedbackdialogfragment) {
		super();
		fragment = recitefeedbackdialogfragment;
	}

	public final void onClick(View view) {
		fragment.listener.onFeedbackSubmit(fragment.getFeedbackType(), fragment.feedbackEdit.getText().toString());
	}
}
