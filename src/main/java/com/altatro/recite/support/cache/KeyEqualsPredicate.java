/*
 * Tests whether a keyed group's key equals the fixed string given at construction.
 */
package com.altatro.recite.support.cache;

import net.valtato.impl.function.Predicate;
import net.valtato.impl.KeyedList;

final class KeyEqualsPredicate implements Predicate {

    final String key;

    KeyEqualsPredicate(String str) {
        this.key = str;
    }

    @Override
    public final boolean test(Object objectA, Object objectB) {
        // A non-String key fails the cast, and a null key throws on equals.
        return ((String) ((KeyedList) objectA).getKey()).equals(this.key);
    }
}
