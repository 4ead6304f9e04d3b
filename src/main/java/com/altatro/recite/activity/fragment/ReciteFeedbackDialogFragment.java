/*
 * Shows a feedback dialog with image and text checkboxes, a text field and a send button handled
 * by FeedbackSubmitClickListener, which receives this fragment. The FeedbackListener passed to
 * setListener is kept in a package-visible field, and close dismisses the dialog.
 */
package com.altatro.recite.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;

public class ReciteFeedbackDialogFragment extends DialogFragment {

	public static ReciteFeedbackDialogFragment newInstance() {
		return new ReciteFeedbackDialogFragment();
	}

	private CheckBox imageCheck;
	private CheckBox textCheck;
	EditText feedbackEdit;

	FeedbackListener listener;

	public final void setListener(FeedbackListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getDialog is non-null only when the fragment is shown as a dialog, so it must not be
		// embedded in a layout.
		getDialog().setTitle(ResourceIds.recite_feedback_title);
		View v = inflater.inflate(LayoutIds.fragment_recite_feedback_dialog,
				container, false);
		this.imageCheck = (CheckBox) v.findViewById(IdResources.f_image_check);
		this.textCheck = (CheckBox) v.findViewById(IdResources.f_text_check);
		this.feedbackEdit = (EditText) v.findViewById(IdResources.f_edit);

		View feedbackSubmitButton = v.findViewById(IdResources.f_bt_send);
		FeedbackSubmitClickListener listener = new FeedbackSubmitClickListener(this);
		feedbackSubmitButton.setOnClickListener(listener);
		return v;
	}

	/**
	 * Needs onCreateView to have run. Both boxes checked, or neither, gives "all"; only the image
	 * box gives "image"; only the text box gives "content".
	 */
	public final String getFeedbackType() {
		if (imageCheck.isChecked() && textCheck.isChecked()) {
			return "all";
		} else if (imageCheck.isChecked()) {
			return "image";
		} else if (textCheck.isChecked()) {
			return "content";
		}
		return "all";
	}

	public final void close() {
		dismiss();
	}
}
