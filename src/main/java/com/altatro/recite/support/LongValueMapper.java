/*
 * Casts each value to Long and returns it unchanged. A non-Long value throws ClassCastException.
 */
package com.altatro.recite.support;

import net.valtato.impl.function.Function;

final class LongValueMapper implements Function {
    final ReviewManager owner;

    LongValueMapper(ReviewManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        return (Long) value;
    }
}
