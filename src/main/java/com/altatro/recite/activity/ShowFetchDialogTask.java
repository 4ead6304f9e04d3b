/*
 * UpdateCheckTask posts this to the UI thread when newer book files exist. It shows a confirm
 * dialog whose answer goes to FetchDialogCallback, which may then start the download.
 */
package com.altatro.recite.activity;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.NavigationUtils;

import java.util.List;

final class ShowFetchDialogTask implements Runnable {
    final UpdateCheckTask task;
    final List words;

    ShowFetchDialogTask(UpdateCheckTask updateCheckTask, List list) {
        task = updateCheckTask;
        words = list;
    }

    @Override
    public final void run() {
        NavigationUtils.showConfirmDialog(task.activity.getActivity(), task.activity.getString(ResourceIds.fetch_title), task.activity.getString(ResourceIds.fetch_words_msg), new FetchDialogCallback(this));
    }
}
