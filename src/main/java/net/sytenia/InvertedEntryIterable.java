package net.sytenia;

import java.util.Iterator;

final class InvertedEntryIterable implements Iterable {

    final InvertedMultimap outer;
    final Iterator iterator;

    InvertedEntryIterable(InvertedMultimap outer) {
        this.outer = outer;
        // The source iterator is opened here and shared by every iterator() of this instance.
        this.iterator = outer.multimap.entries().iterator();
    }

    @Override
    public final Iterator iterator() {
        return new InvertedEntryIterator(this);
    }
}
