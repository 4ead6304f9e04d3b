/*
 * Holds a multimap and a value source, and exposes its entries through a KeyValueIterable built
 * over this object, a new one on each entries() call.
 */
package net.sytenia;

import net.welvinix.ValueSource;

final class TransformedEntrySet extends AbstractMultimap {
    final Multimap transformer;
    final ValueSource values;
    
    TransformedEntrySet(Multimap transformer, ValueSource values) {
        this.transformer = transformer;
        this.values = values;
    }
    
    @Override
    public final Iterable entries() {
        return new KeyValueIterable(this);
    }   
}
