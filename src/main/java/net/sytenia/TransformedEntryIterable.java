/*
 * Iterable for TransformedMultimap; each pass starts a ValueTransformIterator over a fresh
 * iterator of the source multimap.
 */
package net.sytenia;

import java.util.Iterator;

final class TransformedEntryIterable implements Iterable {

    final TransformedMultimap outer;

    TransformedEntryIterable(TransformedMultimap outer) {
        this.outer = outer;
    }

    @Override
    public final Iterator iterator() {
        return new ValueTransformIterator(this, outer.multimap.iterator());
    }
}
