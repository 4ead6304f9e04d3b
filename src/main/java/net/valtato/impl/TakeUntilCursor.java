/*
 * Cursor that tests source elements with the predicate and a position counter. finished and index
 * hold per-element state: advance moves the source and resets both, so the next element starts
 * again from index -1.
 */
package net.valtato.impl;

import net.valtato.impl.function.Predicate;

final class TakeUntilCursor implements RowCursor {
    private final RowCursor source;
    private final Predicate predicate;
    boolean finished = false;
    int index = -1;

    public TakeUntilCursor(RowCursor source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Object current() {
        return source.current();
    }

    // skips leading elements while the predicate holds, then yields all the rest
    @Override
    public final boolean hasNext() {
        // Once the predicate has failed, later calls return true without testing again while the
        // source has an element. Until then, each pass raises index by one before the test.
        while (source.hasNext()) {
            if (finished) {
                return true;
            }

            ++index;

            if (!predicate.test(source.current(), index)) {
                finished = true;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void advance() {
        source.advance();
        finished = false;
        index = -1;
    }

    @Override
    public final void close() {
        source.close();
    }
}
