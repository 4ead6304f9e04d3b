// Stand-in for microlog4android's Logger: hands messages on to android.util.Log under the class's simple name.
package com.google.code.microlog4android;

import android.util.Log;

public final class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, String.valueOf(message));
    }
}
