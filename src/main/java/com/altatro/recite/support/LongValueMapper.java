package com.altatro.recite.support;

import net.a.b.b.h;

final class LongValueMapper implements h {
    final ReviewManager owner;

    LongValueMapper(ReviewManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object value) {
        // A value that is not a Long throws ClassCastException here.
        return (Long) value;
    }
}
