/*
 * Live entry view of an EquivalenceMap: size and iteration read the backing map directly, and
 * EntryIterator unwraps the keys on the way out.
 */
package net.valtato.impl;

import java.util.AbstractSet;
import java.util.Iterator;

final class EntrySet extends AbstractSet {
    final EquivalenceMap map;
    
    EntrySet(EquivalenceMap map) {
        this.map = map;
    }
    
    @Override
    public final Iterator iterator() {
        Iterator source = map.backing.entrySet().iterator();
        return new EntryIterator(this, source);
    }

    @Override
    public final int size() {
        return map.backing.size();
    }
}
