/*
 * Returns the first value of a HashMap in its iteration order, cast to Double; an empty map throws
 * IndexOutOfBoundsException.
 */
package com.altatro.recite.support;

import java.util.ArrayList;
import java.util.HashMap;

final class FirstMapValueExtractor implements net.valtato.impl.function.Function {
    FirstMapValueExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return (Double) new ArrayList(((HashMap) obj).values()).get(0);
    }
}
