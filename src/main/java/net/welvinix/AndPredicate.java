/*
 * Short-circuit AND of two pair predicates: second is called only when first accepts, so a false
 * from first returns false without evaluating second.
 */
package net.welvinix;

final class AndPredicate extends AbstractPredicate {

    final BiPredicate first;
    final BiPredicate second;

    AndPredicate(BiPredicate first, BiPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object key, Object value) {
        final boolean firstResult = first.test(key, value);
        if(!firstResult) return false;
        return second.test(key, value);
    }
}
