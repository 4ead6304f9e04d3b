/*
 * Applies clip-loading progress on the handler's own thread. Message 291 copies the view's current
 * level into its level drawable, reading the field when the message is handled.
 */
package com.altatro.recite.view;

import android.os.Handler;
import android.os.Message;

final class LoadingLevelHandler extends Handler {
    final CustomClipLoading loadingView;

    LoadingLevelHandler(final CustomClipLoading loadingView) {
        super();
        this.loadingView = loadingView;
    }

    @Override
    public final void handleMessage(final Message message) {
        if (message.what == 291) {
            this.loadingView.levelDrawable.setLevel(this.loadingView.level);
        }
    }
}
