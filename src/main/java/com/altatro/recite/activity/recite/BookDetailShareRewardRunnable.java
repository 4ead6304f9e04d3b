/*
 * Runs on the UI thread once StudyWebApi has accepted the 5 gold. It shows the amount in a toast,
 * then stores the current time as last_share so that onShareResult skips further rewards that day.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.ToastHelper;

final class BookDetailShareRewardRunnable implements Runnable {

    private final BookDetailShareCheckRunnable check;

    BookDetailShareRewardRunnable(BookDetailShareCheckRunnable bookDetailShareCheckRunnable) {
        this.check = bookDetailShareCheckRunnable;
    }

    @Override
    public final void run() {
        ToastHelper.showInfo(this.check.listener.activity.getApplicationContext(), String.format(this.check.listener.activity.getString(ResourceIds.usergold_toast_format), new Object[]{Integer.valueOf(5)}));
        AppSettings.getInstance().setLongValue("last_share", Long.valueOf(System.currentTimeMillis()));
    }
}
