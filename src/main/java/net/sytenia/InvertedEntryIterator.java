/*
 * Reads the source pairs held by the InvertedEntryIterable and returns each one as a new pair with
 * key and value swapped; remove goes to the source iterator.
 */
package net.sytenia;

import java.util.Iterator;

import net.welvinix.Pair;

final class InvertedEntryIterator implements Iterator {

    final InvertedEntryIterable outer;

    InvertedEntryIterator(InvertedEntryIterable outer) {
        this.outer = outer;
    }

    @Override
    public final Object next() {
        Pair pair = (Pair) outer.iterator.next();
        // Example: the source pair ("a", 1) comes out as (1, "a").
        return ImmutablePair.of(pair.value(), pair.key());
    }

    @Override
    public final boolean hasNext() {
        return outer.iterator.hasNext();
    }

    private Pair nextPair() {
        Pair pair = (Pair) outer.iterator.next();
        return ImmutablePair.of(pair.value(), pair.key());
    }

    @Override
    public final void remove() {
        outer.iterator.remove();
    }
}
