/*
 * Unboxes an Integer argument to int; a null or non-Integer argument throws instead.
 */
package com.altatro.recite.support;

final class IntegerValueFunction implements net.valtato.impl.function.IntFunction {
    IntegerValueFunction() {
    }

    @Override
    public final int apply(Object obj) {
        return ((Integer) obj).intValue();
    }
}
