package com.altatro.recite.support;

/**
 * Yields 0 to count - 1; a count of zero or less yields nothing.
 */
final class CountedIterable extends net.a.b.a_2 {
    final int count;

    CountedIterable(int i) {
        this.count = i;
    }

    @Override
    public final net.a.b.ar a() {
        return new CountedIterator(this);
    }
}
