/*
 * Key wrapper that makes hashing and equality follow an Equivalence, letting a HashMap match keys
 * by that rule. equals applies this wrapper's equivalence to both keys, so the equivalence's hash
 * must agree with its equivalent test for lookups to find entries.
 */
package net.valtato.impl;

import net.valtato.impl.function.Equivalence;

final class WrappedKey {
    private final Equivalence equivalence;
    final Object key;

    private WrappedKey(Equivalence equivalence, Object key) {
        this.equivalence = equivalence;
        this.key = key;
    }

    static WrappedKey of(Equivalence equivalence, Object key) {
        return new WrappedKey(equivalence, key);
    }

    @Override
    public final int hashCode() {
        return equivalence.hash(key);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this
                || (obj instanceof WrappedKey
                && equivalence.equivalent(key, ((WrappedKey) obj).getKey()));
    }

    private Object getKey() {
        return key;
    }
}
