/*
 * Exclusive OR of two pair predicates; both are always evaluated because ^ does not short-circuit,
 * and exactly one must accept.
 */
package net.welvinix;

final class XorPredicate extends AbstractPredicate {

    final BiPredicate first;
    final BiPredicate second;

    XorPredicate(BiPredicate first, BiPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object key, Object value) {
        return first.test(key, value) ^ second.test(key, value);
    }
}
