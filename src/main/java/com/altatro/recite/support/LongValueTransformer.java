package com.altatro.recite.support;

import net.a.b.b.h;

final class LongValueTransformer implements h {
    final ReviewManager owner;

    LongValueTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object a(Object obj) {
        // A non-Long value throws ClassCastException, and null is returned as is.
        Long value = (Long) obj;
        return value;
    }
}
