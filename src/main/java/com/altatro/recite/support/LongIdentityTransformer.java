/*
 * Identity function on Long values: a null input returns null, and any other type fails the cast
 * with ClassCastException.
 */
package com.altatro.recite.support;

import net.valtato.impl.function.Function;

final class LongIdentityTransformer implements Function {
    final ReviewManager owner;

    LongIdentityTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object apply(Object obj) {
        Long value = (Long) obj;
        return value;
    }
}
