// Stand-in for microlog4android's LoggerFactory: one android.util.Log logger per class.
package com.google.code.microlog4android;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getSimpleName());
    }
}
