/*
 * Each iterator() call opens a fresh iterator over the owner's multimap and wraps it in a
 * ValueSourceIterator, so traversals are independent of each other.
 */
package net.sytenia;

import java.util.Iterator;

final class ValueSourceIterable implements Iterable {
    final ValueSourceEntrySet owner;
    
    ValueSourceIterable(ValueSourceEntrySet owner) {
        this.owner = owner;
    }
    
    @Override
    public final Iterator iterator() {
        Iterator source = owner.transformer.iterator();
        return new ValueSourceIterator(this, source);
    }
}
