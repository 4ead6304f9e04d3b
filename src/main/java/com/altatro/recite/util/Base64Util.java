package com.altatro.recite.util;

import android.util.Base64;

/**
 * Base64 for HTTP headers: one line, no line breaks.
 */
public final class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
