/*
 * Handles a click on the assistive-touch view: unless the owner reports a drag, it opens the
 * popup, clears the owner's callback and sets the shared static dismissed flag.
 */
package com.altatro.recite.view;

import android.view.View;

final class AssistiveTouchClickListener implements View.OnClickListener {
    final AssistiveTouchView owner;

    AssistiveTouchClickListener(AssistiveTouchView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (!this.owner.moved)
            try {
                this.owner.showPopup(view);
                this.owner.clearCallback();
                AssistiveTouchView.dismissed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Cleared on every click, shown or not, so a drag only suppresses the one click that ends
        // it.
        this.owner.moved = false;
    }
}
