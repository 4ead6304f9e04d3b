/*
 * Yields the ints 0 to count−1 by handing each cursor() call a new CountedIterator, so every walk
 * starts over.
 */
package com.altatro.recite.support;

final class CountedIterable extends net.valtato.impl.BaseIterable {
    final int count;

    CountedIterable(int i) {
        this.count = i;
    }

    @Override
    public final net.valtato.impl.RowCursor cursor() {
        return new CountedIterator(this);
    }
}
