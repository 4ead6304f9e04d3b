/*
 * Turns backing-map entries into entries carrying the caller's original key by unwrapping each
 * WrappedKey.
 */
package net.valtato.impl;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

final class EntryIterator implements Iterator {
    final EntrySet owner;
    final Iterator source;
    
    EntryIterator(EntrySet owner, Iterator source) {
        this.owner = owner;
        this.source = source;
    }
    
    @Override
    public final Object next() {
        Map.Entry e = (Map.Entry)source.next();
        // A new SimpleEntry is built on each call, so setValue on it leaves the map unchanged,
        // while remove() deletes through the backing iterator.
        return new AbstractMap.SimpleEntry(((WrappedKey)e.getKey()).key, e.getValue());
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
