/*
 * Walks the multimap's entries and, on each next(), returns a new immutable pair of the entry's
 * key and a value fetched from the shared value source by a fresh get() call. hasNext and remove
 * go straight to the multimap's own iterator, so remove follows that iterator's call-order rules.
 * The cast in next() requires every element to be a Pair.
 */
package net.sytenia;

import java.util.Iterator;
import net.welvinix.Pair;
import net.welvinix.ValueSource;

final class ValueSourceIterator implements Iterator {
    final ValueSourceIterable owner;
    final Iterator source;
    
    ValueSourceIterator(ValueSourceIterable owner, Iterator source) {
        this.owner = owner;
        this.source = source;
    }
    
    @Override
    public final Object next() {
        Pair e = (Pair) source.next();
        
        Object k = e.key();
        ValueSource values = owner.owner.values;
        e.value();
        
        // the entry's own value is replaced by one taken from the value source
        return ImmutablePair.of(k, values.get());
    }
    
    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }
    
    @Override
    public final void remove() {
        source.remove();
    }
}
