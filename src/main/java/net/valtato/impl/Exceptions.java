package net.valtato.impl;

/**
 * Exceptions for operations this library does not carry out.
 */
public final class Exceptions {

    private Exceptions() {
    }

    public static RuntimeException unsupported() {
        return new UnsupportedOperationException();
    }
}
