/*
 * Version check started on the thread pool after a successful book list load. If the version file
 * reads as empty, it asks StudyWebApi for all updated versions. Otherwise it calls
 * CacheFiles.syncVersions for books.db. After either step it stores the check time, which stops
 * BookListLoadCallback from starting it again.
 */
package com.altatro.recite.activity.recite;

import android.text.TextUtils;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;

final class VersionCheckTask implements Runnable {
	final BookListLoadCallback callback;

	VersionCheckTask(BookListLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (TextUtils.isEmpty(CacheFiles.readFile(CacheFiles
				.getVersionFilePath()))) {
			StudyWebApi.getUpdatedVersions(true, null, null);
		} else {
			CacheFiles.syncVersions("books.db", "books.db");
		}
		AppSettings.getInstance().setLongValue(
				"key_recite_last_check_ver_time",
				Long.valueOf(System.currentTimeMillis()));
	}
}
