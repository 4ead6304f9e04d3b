package net.sytenia;

import java.util.Iterator;

final class InvertedEntryIterable implements Iterable {

    final InvertedMultimap outer;
    final Iterator iterator;

    InvertedEntryIterable(InvertedMultimap outer) {
        this.outer = outer;
        // The source iterator is opened here; iterator() builds a fresh instance for each call, so
        // every pass starts from the beginning.
        this.iterator = outer.multimap.entries().iterator();
    }

    @Override
    public final Iterator iterator() {
        return new InvertedEntryIterator(new InvertedEntryIterable(outer));
    }
}
