package com.altatro.recite.support;

import net.a.b.b.h;

final class LongCastTransformer implements h {
    final ReviewManager owner;

    LongCastTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object a(Object obj) {
        // Any non-Long value throws ClassCastException, and null passes through unchanged.
        Long value = (Long) obj;
        return value;
    }
}
