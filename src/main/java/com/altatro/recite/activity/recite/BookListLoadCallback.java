/*
 * Handles the result of a book list download for BookListActivity. onStart shows the progress bar
 * only when showProgress is set. onResult hides the bar. On success it calls loadBooksAsync(false)
 * and records the update time. It also runs VersionCheckTask on the thread pool when no check time
 * is stored yet and the network is up. On failure with no local books database, it shows a dialog
 * that cannot be cancelled, and its button closes the activity.
 */
package com.altatro.recite.activity.recite;

import android.app.AlertDialog;
import android.view.View;

import com.altatro.dict.util.NetUtils;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.task.TaskCallback;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;

final class BookListLoadCallback implements TaskCallback {
	final BookListActivity activity;
	final boolean showProgress;

	BookListLoadCallback(BookListActivity activity, boolean showProgress) {
		this.activity = activity;
		this.showProgress = showProgress;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onResult(Object result) {
		// The result must be a Boolean; a null unboxes into a NullPointerException and any other
		// type fails the cast.
		boolean success = (Boolean) result;
		if (!activity.isFinishing()) {
			activity.progressBar.setVisibility(View.GONE);
			if (success) {
				activity.loadBooksAsync(false);
				AppSettings.getInstance().setLastUpdateBookList(System.currentTimeMillis());
				// A stored time of 0 or below means no check has run; VersionCheckTask writes this
				// key when it finishes, so later successes skip the check.
				if (AppSettings.getInstance().getLongValue("key_recite_last_check_ver_time") <= 0L) {
					if (NetUtils.isNetworkAvailable()) {
						ThreadPoolManager.getInstance().execute(new VersionCheckTask(this));
					}
				}
			} else {
				// When a books database is already on disk, the failure is ignored and no dialog
				// appears.
				if (!CacheFiles.hasBooksDb()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle(activity.getString(ResourceIds.dialog_init_booklist_fail))
							.setMessage(activity.getString(ResourceIds.dialog_init_booklist_fail_msg))
							.setIcon(DrawableResources.ic_launcher)
							.setPositiveButton(activity.getString(ResourceIds.dialog_button_ok),
									new ExitOnClickListener(this))
							.setCancelable(false).create();
					builder.create().show();
				}
			}
		}
	}

	@Override
	public final void onStart() {
		if (showProgress) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
	}
}
