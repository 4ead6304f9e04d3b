package com.altatro.recite.util;

import java.io.IOException;

/**
 * Exception for errors making requests
 */
public class HttpRequestException extends IOException {

    /**
     * Create a new Http exception with a null message
     */
    public HttpRequestException() {
    }

    /**
     * Create a new HTTP exception with the given message
     */
    public HttpRequestException(final String message) {
        super(message);
    }

    /**
     * Create a new HTTP exception with the given message and cause
     */
    public HttpRequestException(final String message, final Throwable cause) {
        super(message);
        initCause(cause);
    }

    @Override
    public final String toString() {
        if (getCause() != null)
            return getLocalizedMessage() + ": " + getCause();
        else
            return getLocalizedMessage();
    }
}
