/*
 * For each pair from the wrapped iterator, yields a new pair that keeps the key and takes its
 * value from a fresh get() on the entry set's values field.
 */
package net.sytenia;

import java.util.Iterator;

import net.welvinix.Pair;

final class KeyValueIterator implements Iterator {

    final KeyValueIterable outer;
    final Iterator iterator;

    KeyValueIterator(KeyValueIterable outer, Iterator iterator) {
        this.outer = outer;
        this.iterator = iterator;
    }

    @Override
    public final Object next() {
        Pair pair = (Pair) iterator.next();
        Object key = pair.key();
        // The incoming value is read and dropped, so it has no effect on the result: ("a", 1) with
        // values.get() returning 9 gives ("a", 9).
        pair.value();
        // Keeps the key; the value is taken from the source
        return ImmutablePair.of(key, outer.entrySet.values.get());
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    private Pair nextPair() {
        Pair pair = (Pair) iterator.next();
        Object key = pair.key();
        pair.value();
        return ImmutablePair.of(key, outer.entrySet.values.get());
    }

    @Override
    public final void remove() {
        // Removal acts on the wrapped iterator.
        iterator.remove();
    }
}
