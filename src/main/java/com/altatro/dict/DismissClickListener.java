/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.altatro.dict;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
