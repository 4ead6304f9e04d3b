/*
 * Wraps a row cursor and checks each current() value with Class.cast, which throws
 * ClassCastException on a mismatch and lets null through; movement and close go to the delegate
 * unchanged.
 */
package net.valtato.impl;

final class CastingCursor implements RowCursor {
    private final RowCursor delegate;
    private final Class type;

    public CastingCursor(RowCursor delegate, Class type) {
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public final Object current() {
        return type.cast(delegate.current());
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final void advance() {
        delegate.advance();
    }

    @Override
    public final void close() {
        delegate.close();
    }
}
