package com.altatro.recite.util;

/**
 * HTTP response exception
 */
public final class ResponseException extends HttpRequestException {

    /**
     * Create a new instance for a null message
     */
    public ResponseException() {
    }

    private ResponseException(final String message) {
        super(message);
    }

    private ResponseException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
