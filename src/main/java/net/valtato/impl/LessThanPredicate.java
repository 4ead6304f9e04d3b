/*
 * Tests only the index, never the item: with limit 3, indexes 0, 1 and 2 pass and 3 fails.
 */
package net.valtato.impl;

import net.valtato.impl.function.Predicate;

final class LessThanPredicate implements Predicate {
    final int limit;
    
    LessThanPredicate(int limit) {
        this.limit = limit;
    }
    
    @Override
    public final boolean test(Object item, Object index) {
        return ((Integer) index).intValue() < limit;
    }
}
