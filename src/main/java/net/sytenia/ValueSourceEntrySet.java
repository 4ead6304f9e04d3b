/*
 * Pairs a multimap with a value source; entries() returns a new ValueSourceIterable whose
 * iterators take keys from the multimap and values from the source.
 */
package net.sytenia;

import net.welvinix.ValueSource;

final class ValueSourceEntrySet extends AbstractMultimap {
    final Multimap transformer;
    final ValueSource values;
    
    ValueSourceEntrySet(Multimap transformer, ValueSource values) {
        this.transformer = transformer;
        this.values = values;
    }
    
    @Override
    public final Iterable entries() {
        return new ValueSourceIterable(this);
    }   
}
