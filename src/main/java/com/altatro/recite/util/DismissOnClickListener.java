/*
 * Button handler that only closes its own dialog; showMessageDialog uses it for the OK button.
 */
package com.altatro.recite.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DismissOnClickListener implements OnClickListener {
    DismissOnClickListener() {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
