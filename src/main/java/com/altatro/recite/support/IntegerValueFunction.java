package com.altatro.recite.support;

final class IntegerValueFunction implements net.a.b.b.ag {
    IntegerValueFunction() {
    }

    @Override
    public final int a(Object obj) {
        // Unboxes an Integer; null throws NullPointerException.
        return ((Integer) obj).intValue();
    }
}
