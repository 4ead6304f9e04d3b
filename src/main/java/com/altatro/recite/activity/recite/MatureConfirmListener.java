/*
 * On confirm, returns RESULT_OK with mature=true and finishes the explanation activity, matching
 * the path that skips the dialog; on cancel, the screen stays open.
 */
package com.altatro.recite.activity.recite;

import android.app.Activity;
import android.content.Intent;

import com.altatro.recite.util.ConfirmListener;

final class MatureConfirmListener implements ConfirmListener {
	final MatureClickListener parent;

	MatureConfirmListener(MatureClickListener mcl) {
		parent = mcl;
	}

	@Override
	public void onConfirm() {
		Intent back = new Intent();
		back.putExtra("mature", "true");
		parent.activity.setResult(Activity.RESULT_OK, back);
		parent.activity.finish();
	}

	@Override
	public void onCancel() {

	}

}
