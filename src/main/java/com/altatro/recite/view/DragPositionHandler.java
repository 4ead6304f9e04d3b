/*
 * Applies a delayed right-edge snap for the assistive button. Message 1 carries the left edge in
 * arg1 and the bottom in arg2, and the button is laid out there as a buttonSize square.
 */
package com.altatro.recite.view;

import android.os.Handler;
import android.os.Message;

final class DragPositionHandler extends Handler {
    final AssistiveTouchView touchView;
    
    DragPositionHandler(final AssistiveTouchView touchView) {
        super();
        this.touchView = touchView;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        try {
            if (message.what == 1 && !AssistiveTouchView.dismissed) {
                this.touchView.button.layout(message.arg1, message.arg2 - this.touchView.buttonSize, message.arg1 + this.touchView.buttonSize, message.arg2);
                this.touchView.button.postInvalidate();
            }
            // Reset after every message, so a dismissal suppresses at most the next pending move.
            AssistiveTouchView.dismissed = false;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
