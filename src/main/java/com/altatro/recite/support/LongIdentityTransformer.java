package com.altatro.recite.support;

import net.a.b.b.h;

final class LongIdentityTransformer implements h {
    final ReviewManager owner;

    LongIdentityTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object a(Object obj) {
        // A cast to Long, with null passed through; any other type throws ClassCastException.
        Long value = (Long) obj;
        return value;
    }
}
