/*
 * Shows a finish dialog with next and cancel buttons, each handled by its own listener class built
 * with this fragment. Touches outside the dialog do not close it, and a cancel is passed on to the
 * ReciteActionListener set through setListener.
 */
package com.altatro.recite.activity.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;

public class ReciteFinishDialogFragment extends DialogFragment {

	public static ReciteFinishDialogFragment newInstance() {
		return new ReciteFinishDialogFragment();
	}

	ReciteActionListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().setTitle(getString(ResourceIds.f_recite_study_alt_title));
		View v = inflater.inflate(LayoutIds.fragment_recite_finish_dialog,
				container, false);
		View dismissButton = v.findViewById(IdResources.bt_next);
		FinishConfirmClickListener listener = new FinishConfirmClickListener(this);
		dismissButton.setOnClickListener(listener);
		View cancelButton = v.findViewById(IdResources.bt_cancel);
		FinishCancelClickListener cancelClickListener = new FinishCancelClickListener(this);
		cancelButton.setOnClickListener(cancelClickListener);

		// Only outside touches are blocked; the back key still cancels the dialog and reaches
		// onCancel.
		getDialog().setCanceledOnTouchOutside(false);
		return v;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// setListener must be called before the dialog can be cancelled, or this call throws.
		listener.onCancel();
	}

	public final void setListener(ReciteActionListener listener) {
		this.listener = listener;
	}

}
