/*
 * Key-value pair with final fields, created only through of() because the constructor is private;
 * equals and hashCode are not overridden, so two pairs with equal contents are still unequal.
 */
package net.sytenia;

import net.welvinix.Pair;

public final class ImmutablePair implements Pair {

    private final Object key;
    private final Object value;

    private ImmutablePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object value() {
        return value;
    }

    @Override
    public final Object key() {
        return key;
    }

    public static ImmutablePair of(Object key, Object value) {
        return new ImmutablePair(key, value);
    }
}
