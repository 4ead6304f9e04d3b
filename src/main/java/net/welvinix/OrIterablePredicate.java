/*
 * Pair predicate that is true when the first predicate or any predicate in the sequence accepts.
 */
package net.welvinix;

import java.util.Iterator;

/**
 * OR of a predicate and a sequence of predicates.
 */
final class OrIterablePredicate extends AbstractPredicate {

    final BiPredicate predicate;
    final Iterable iterable;

    OrIterablePredicate(BiPredicate predicate, Iterable iterable) {
        this.predicate = predicate;
        this.iterable = iterable;
    }

    @Override
    public final boolean test(Object key, Object value) {
        boolean matched = predicate.test(key, value);
        // The sequence is read only after the first predicate rejects, and reading stops at the
        // first acceptance: first false with [false, true, x] gives true without calling x, and an
        // empty sequence keeps false.
        if(!matched) {
            for(Iterator iterator = iterable.iterator(); iterator.hasNext();) {
                matched |= ((BiPredicate) iterator.next()).test(key, value);
                if(matched) break;
            }
        }
        return matched;
    }
}
