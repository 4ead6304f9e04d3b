/*
 * Runs popup work for AssistiveTouchView on the handler's thread, chosen by the message code.
 * Codes 0 and 1 redraw the button and open the popup, each gated by a different boolean
 * preference. Codes 2 and 3 close an open popup. Code 4 opens the pending popup and saves the
 * button's screen position. The drag listener sends 3 while the button moves and 4 about 105 ms
 * after release.
 */
package com.altatro.recite.view;

import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.altatro.dict.AppConfig;
import com.altatro.recite.util.AppSettings;

final class AssistiveTouchHandler extends Handler {
    final AssistiveTouchView touchView;
    
    AssistiveTouchHandler(final AssistiveTouchView touchView) {
        super();
        this.touchView = touchView;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 0: {
                // Opens only when the search-state preference is true, which is not its default.
                if (PreferenceManager.getDefaultSharedPreferences(this.touchView.context).getBoolean(AppConfig.BUTTON_MENU_SEARCH_STATE, false)) {
                    if (this.touchView.button != null) {
                        this.touchView.button.postInvalidate();
                    }
                    this.touchView.showPopup(this.touchView.button);
                }
                return;
            }
            case 1: {
                // Inverse gate: opens only while the custom-state preference is false, its
                // default.
                if (!PreferenceManager.getDefaultSharedPreferences(this.touchView.context).getBoolean(AppConfig.BUTTON_MENU_CUS_STATE, false)) {
                    if (this.touchView.button != null) {
                        this.touchView.button.postInvalidate();
                    }
                    this.touchView.showPopup(this.touchView.button);
                }
                return;
            }
            case 2: {
                try {
                    if (this.touchView.popup != null && this.touchView.popup.isShowing()) {
                        this.touchView.popup.dismiss();
                        this.touchView.hidePopup();
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Breaks to the shared tail below, which dismisses again if still showing and
                // clears the static popup state.
                break;
            }
            // Code 3 does nothing itself; breaking lets the tail close any open popup, which is
            // how a drag hides the menu.
            case 3:
                break;
            case 4: {
                this.touchView.showPendingPopup();
                final int[] array = new int[2];
                this.touchView.button.getLocationOnScreen(array);
                // Screen coordinates of the button's top-left corner, stored in AppSettings under
                // fixed keys.
                AppSettings.getInstance().setIntValue("ass_p_x", array[0]);
                AppSettings.getInstance().setIntValue("ass_p_y", array[1]);
                return;
            }
            default:
                return;
        }
        // Reached only from codes 2 and 3; any exception here is caught and ignored.
        try {
            if (this.touchView.popup != null && this.touchView.popup.isShowing()) {
                this.touchView.popup.dismiss();
                AssistiveTouchView.clearPopupState();
            }
        }
        catch (Exception ex2) {}
    }
}
