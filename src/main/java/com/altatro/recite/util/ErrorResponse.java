package com.altatro.recite.util;

/**
 * Error body of a failed API call: {"error":{"message":...}}.
 */
public class ErrorResponse {
    public Error error;

    public static class Error {
        public String message;
    }
}
