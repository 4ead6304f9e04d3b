/*
 * Function that casts its input to Long and returns it unchanged; null passes through, and
 * non-Long input throws ClassCastException.
 */
package com.altatro.recite.support;

import net.valtato.impl.function.Function;

final class LongCastTransformer implements Function {
    final ReviewManager owner;

    LongCastTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object apply(Object obj) {
        Long value = (Long) obj;
        return value;
    }
}
