package com.altatro.recite.support;

final class CountedIterator implements net.valtato.impl.RowCursor {
    final CountedIterable parent;
    int index;

    CountedIterator(CountedIterable countedIterable) {
        this.parent = countedIterable;
        // Starts at -1 so the first advance lands on 0. For example, a count of 3 yields 0, 1, 2.
        index = -1;
    }

    @Override
    public final void advance() {
    }

    @Override
    public final void close() {
    }

    // Current element: the index itself
    @Override
    public final Object current() {
        return index;
    }

    // Moves to the next index; false once the count is reached
    @Override
    public final boolean hasNext() {
        index += 1;
        return index < parent.count;
    }
}
