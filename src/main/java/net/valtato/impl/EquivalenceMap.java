/*
 * Map whose key matching is decided by an Equivalence instead of the keys' own equals and
 * hashCode. get, put, remove and containsKey each wrap the given key in a new WrappedKey before
 * reaching the backing HashMap, and entrySet unwraps them again through EntrySet and
 * EntryIterator. values() hands back the backing map's values directly.
 */
package net.valtato.impl;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.valtato.impl.function.Equivalence;

final class EquivalenceMap extends AbstractMap {
    /**
     * Keys that put stores here are WrappedKey instances, not the caller's raw keys.
     */
    final Map backing;
    private final Equivalence equivalence;

    protected EquivalenceMap(Equivalence equivalence) {
        this.backing = new HashMap();
        this.equivalence = equivalence;
    }

    @Override
    public final Set entrySet() {
        return new EntrySet(this);
    }
    
    @Override
    public final boolean containsKey(Object key) {
        return backing.containsKey(wrap(key));
    }
    
    private WrappedKey wrap(Object key) {
        return WrappedKey.of(equivalence, key);
    }
    
    @Override
    public final Object get(Object key) {
        return backing.get(wrap(key));
    }
    
    @Override
    public final Object put(Object key, Object value) {
        return backing.put(wrap(key), value);
    }
    
    @Override
    public final Object remove(Object key) {
        return backing.remove(wrap(key));
    }
    
    @Override
    public final void clear() {
        backing.clear();
    }
    
    @Override
    public final Collection values() {
        return backing.values();
    }
}
