package com.altatro.recite.support.cache;

import net.a.b.b.ar;
import net.valtato.impl.bn;

final class KeyEqualsPredicate implements ar {

    final String key;

    KeyEqualsPredicate(String str) {
        this.key = str;
    }

    @Override
    public final boolean a(Object objectA, Object objectB) {
        // The match is exact and case-sensitive. A null entry key throws NullPointerException.
        return ((String) ((bn) objectA).getKey()).equals(this.key);
    }
}
