/*
 * Iterable over a TransformedEntrySet; each pass starts a new KeyValueIterator on a fresh iterator
 * from the entry set's transformer.
 */
package net.sytenia;

import java.util.Iterator;

final class KeyValueIterable implements Iterable {

    final TransformedEntrySet entrySet;

    KeyValueIterable(TransformedEntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public final Iterator iterator() {
        return new KeyValueIterator(this, entrySet.transformer.iterator());
    }
}
