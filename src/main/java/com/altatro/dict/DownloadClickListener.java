/*
 * Dialog button listener that turns the stored url into an ACTION_VIEW intent and starts it from
 * the stored activity; the dialog and the button index are ignored.
 */
package com.altatro.dict;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's download page in the browser.
 */
final class DownloadClickListener implements DialogInterface.OnClickListener {
	final String url;
	final Activity activity;

	DownloadClickListener(String url, Activity activity) {
		this.url = url;
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			// When no app can view the url, or the start fails in any other way, the error is only
			// printed and nothing opens.
			e.printStackTrace();
		}
	}
}
