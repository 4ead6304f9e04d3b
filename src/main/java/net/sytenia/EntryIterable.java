package net.sytenia;

import java.util.Iterator;

final class EntryIterable implements Iterable {

    final EntryIterableView outer;
    final Iterator iterator;

    EntryIterable(EntryIterableView outer) {
        this.outer = outer;
        // The iterator is taken once here and shared by every iterator() of this instance, so they
        // all advance the same position.
        this.iterator = outer.entries.iterator();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this);
    }
}
