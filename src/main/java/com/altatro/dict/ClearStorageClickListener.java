/*
 * On a dialog button click, calls LocalStorage.changeNewLibraryFullPath with the activity and then
 * the optional onConfirm. The callback therefore runs only after that storage call has returned.
 */
package com.altatro.dict;

import android.app.Activity;
import android.content.DialogInterface;

import com.altatro.recite.util.ConfirmListener;

final class ClearStorageClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        LocalStorage.changeNewLibraryFullPath(activity);
        if (callback != null) {
            callback.onConfirm();
        }
    }


    final Activity activity;
    final ConfirmListener callback;

    ClearStorageClickListener(final Activity activity, final ConfirmListener callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
