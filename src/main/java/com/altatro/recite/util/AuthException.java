package com.altatro.recite.util;

/**
 * Exception for authorization errors reported by the server
 */
public final class AuthException extends HttpRequestException {

    /**
     * Create a new instance for a null message
     */
    public AuthException() {
    }

    /**
     * Create a new instance for the given message
     */
    public AuthException(String message) {
        super(message);
    }

    private AuthException(String message, Throwable cause) {
        super(message, cause);
    }

}
