package net.sytenia;

import java.util.Iterator;

final class EntryIterable implements Iterable {

    final EntryIterableView outer;
    final Iterator iterator;

    EntryIterable(EntryIterableView outer) {
        this.outer = outer;
        // The iterator is taken once here; iterator() builds a fresh instance for each call, so
        // every pass starts from the beginning.
        this.iterator = outer.entries.iterator();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(new EntryIterable(outer));
    }
}
