/*
 * Cursor that reports an element while the predicate accepts it at its position. Once the
 * predicate fails or the source runs out, finished makes hasNext return false without touching the
 * source. advance moves the source and clears finished and index, so each element is tested from
 * index 0.
 */
package net.valtato.impl;

import net.valtato.impl.function.Predicate;

final class TakeWhileCursor implements RowCursor {
    private final RowCursor source;
    private final Predicate predicate;
    boolean finished = false;
    int index = -1;

    public TakeWhileCursor(RowCursor source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Object current() {
        return source.current();
    }

    @Override
    public final boolean hasNext() {
        if (!finished) {
            if (source.hasNext()) {
                ++index;

                if (predicate.test(source.current(), index)) {
                    return true;
                }
            }

            finished = true;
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
