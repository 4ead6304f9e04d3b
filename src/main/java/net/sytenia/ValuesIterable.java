/*
 * Iterable of the values in an Iterable of pairs, repeats kept, with a new ValuesIterator for each
 * pass.
 */
package net.sytenia;

import java.util.Iterator;

final class ValuesIterable implements Iterable {

    final Iterable entries;

    ValuesIterable(Iterable entries) {
        this.entries = entries;
    }

    @Override
    public final Iterator iterator() {
        return new ValuesIterator(this);
    }
}
