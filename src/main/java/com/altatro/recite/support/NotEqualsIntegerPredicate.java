/*
 * Accepts a boxed Integer row unless it equals the target fixed at construction, e.g. target 3
 * rejects 3 and accepts 4.
 */
package com.altatro.recite.support;

final class NotEqualsIntegerPredicate implements net.valtato.impl.function.RowFunction {
    final int target;

    NotEqualsIntegerPredicate(int i) {
        this.target = i;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Integer) obj).intValue() != target;
    }
}
