/*
 * Short-circuit OR of two pair predicates: second runs only when first rejects, and its result
 * then decides the outcome.
 */
package net.welvinix;

final class OrPredicate extends AbstractPredicate {

    final BiPredicate first;
    final BiPredicate second;

    OrPredicate(BiPredicate first, BiPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object key, Object value) {
        boolean matched = first.test(key, value);
        if(!matched) return second.test(key, value);
        return matched;
    }
}
