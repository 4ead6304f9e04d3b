package com.altatro.recite.activity;

import com.altatro.recite.util.ConfirmListener;
import com.altatro.recite.util.NavigationUtils;

/**
 * Login suggestion before reciting: confirm opens the login, declining starts the recite screen.
 * The dialog reports every close as onCancel too, so only the first answer counts.
 */
final class LoginSuggestListener implements ConfirmListener {
    final MainActivity activity;
    private boolean answered;

    LoginSuggestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        answered = true;
        NavigationUtils.startLogin(activity);
    }

    @Override
    public final void onCancel() {
        if (!answered) {
            answered = true;
            NavigationUtils.startRecite(activity);
        }
    }
}
