/*
 * Maps each Pair from the wrapped iterator to its key; that iterator is opened once at
 * construction, and remove is passed to it.
 */
package net.sytenia;

import java.util.Iterator;

import net.welvinix.Pair;

final class KeysIterator implements Iterator {

    final KeysIterable outer;
    final Iterator iterator;

    KeysIterator(KeysIterable outer) {
        this.outer = outer;
        this.iterator = outer.pairs.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        // Elements that are not Pair fail here with ClassCastException.
        return ((Pair) iterator.next()).key();
    }

    @Override
    public final void remove() {
        iterator.remove();
    }
}
