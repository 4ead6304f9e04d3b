package com.altatro.recite.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly. Message 1 carries the book info as HTML for the info line; message 2
 * carries the progress, which this screen does not show.
 */
final class MainHandler extends Handler {
    private final WeakReference activityRef;

    MainHandler(MainActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        MainActivity activity = (MainActivity) activityRef.get();
        if (activity == null || msg == null) {
            return;
        }
        if (msg.what == 1 && activity.bookInfoView != null && msg.obj != null) {
            activity.bookInfoView.setText(Html.fromHtml(msg.obj.toString()));
        }
    }
}
