/*
 * Maps each Pair from the wrapped iterator to its value; that iterator is opened at construction,
 * and remove is passed through to it.
 */
package net.sytenia;

import java.util.Iterator;

import net.welvinix.Pair;

final class ValuesIterator implements Iterator {

    final ValuesIterable outer;
    final Iterator iterator;

    ValuesIterator(ValuesIterable outer) {
        this.outer = outer;
        this.iterator = outer.entries.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        // Elements that are not Pair fail with ClassCastException, and a null value is returned as
        // null.
        return ((Pair) iterator.next()).value();
    }

    @Override
    public final void remove() {
        iterator.remove();
    }
}
