package com.altatro.recite.support;

final class NotEqualsIntegerPredicate implements net.a.b.b.ao {
    final int target;

    NotEqualsIntegerPredicate(int i) {
        this.target = i;
    }

    @Override
    public final boolean a(Object obj) {
        // True for every Integer except target; null throws NullPointerException.
        return ((Integer) obj).intValue() != target;
    }
}
