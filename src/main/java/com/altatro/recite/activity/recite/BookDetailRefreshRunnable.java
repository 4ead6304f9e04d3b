package com.altatro.recite.activity.recite;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.altatro.recite.ReciteApplication;
import com.altatro.recite.util.NavigationUtils;

final class BookDetailRefreshRunnable implements Runnable {

    private final BookDetailLoadRunnable loader;

    BookDetailRefreshRunnable(BookDetailLoadRunnable bookDetailLoadRunnable) {
        this.loader = bookDetailLoadRunnable;
    }

    @Override
    public final void run() {
        this.loader.activity.refreshDownloadViews();
        LocalBroadcastManager.getInstance(this.loader.activity.getHostActivity()).sendBroadcast(new Intent("com.altatro.book.change"));
        ReciteApplication.finishAllActivities();
        NavigationUtils.startRecite(this.loader.activity.getHostActivity());
    }
}
