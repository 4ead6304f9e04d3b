/*
 * Records on the MainActivity, reached through the outer chain, that the download dialog was
 * cancelled.
 */
package com.altatro.recite.activity;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnCancelListener {

	final ShowDownloadDialogTask outer;
	
	MainCancelListener(ShowDownloadDialogTask outer) {
	   this.outer = outer;
	}
	
	@Override
	public final void onCancel(DialogInterface arg0) {
		// A cancel sets both flags, since a cancelled dialog is also dismissed.
		outer.callback.parent.fetchTask.task.activity.dialogCancelled = true;
		outer.callback.parent.fetchTask.task.activity.dialogDismissed = true;
	}
}
