// Stand-in for the Crashlytics crash reporter: no reporting service, so start does nothing.
package com.crashlytics.android;

import android.content.Context;

public final class Crashlytics {

    private Crashlytics() {
    }

    public static void start(Context context) {
    }
}
