/*
 * Turns the Map.Entry iterator held by the EntryIterable into ImmutablePair copies of each key and
 * value; remove is passed to that same iterator.
 */
package net.sytenia;

import java.util.Iterator;
import java.util.Map;

import net.welvinix.Pair;

final class EntryIterator implements Iterator {

    final EntryIterable outer;

    EntryIterator(EntryIterable outer) {
        this.outer = outer;
    }

    @Override
    public final Object next() {
        // The cast to Map.Entry means a source of other element types fails here with
        // ClassCastException.
        Map.Entry entry = (Map.Entry) outer.iterator.next();
        return ImmutablePair.of(entry.getKey(), entry.getValue());
    }

    @Override
    public final boolean hasNext() {
        return outer.iterator.hasNext();
    }

    private Pair nextPair() {
        Map.Entry entry = (Map.Entry) outer.iterator.next();
        return ImmutablePair.of(entry.getKey(), entry.getValue());
    }

    @Override
    public final void remove() {
        outer.iterator.remove();
    }
}
