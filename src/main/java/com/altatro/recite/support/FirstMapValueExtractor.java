package com.altatro.recite.support;

import java.util.ArrayList;
import java.util.HashMap;

final class FirstMapValueExtractor implements net.a.b.b.h {
    FirstMapValueExtractor() {
    }

    @Override
    public final Object a(Object obj) {
        // Returns the map's first value as a Double; an empty map throws
        // IndexOutOfBoundsException.
        return (Double) new ArrayList(((HashMap) obj).values()).get(0);
    }
}
