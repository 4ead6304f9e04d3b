/*
 * Forwards each non-null message to the ReciteActivity's handleMessage for as long as that
 * activity can still be reached. Once the activity has been collected, get() returns null and
 * messages are dropped.
 */
package com.altatro.recite.activity.recite;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 复习页面消息handler，持有activity的弱引用
 */
final class ReciteHandler extends Handler {

    private final WeakReference activityRef;

    public ReciteHandler(ReciteActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        ReciteActivity activity = (ReciteActivity) this.activityRef.get();
        if (activity != null && msg != null) {
            activity.handleMessage(msg);
        }
    }
}
