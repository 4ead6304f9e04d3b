/*
 * Returns its input after a Long cast, so a null input yields null and a non-Long input throws
 * ClassCastException.
 */
package com.altatro.recite.support;

import net.valtato.impl.function.Function;

final class LongValueTransformer implements Function {
    final ReviewManager owner;

    LongValueTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object apply(Object obj) {
        Long value = (Long) obj;
        return value;
    }
}
