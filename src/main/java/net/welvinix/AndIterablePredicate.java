/*
 * Pair predicate that is true when the first predicate and every predicate in the sequence accept.
 */
package net.welvinix;

import java.util.Iterator;

/**
 * Universal quantification of a predicate and a sequence of predicates.
 * 
 */
final class AndIterablePredicate extends AbstractPredicate {

    final BiPredicate predicate;
    final Iterable iterable;

    AndIterablePredicate(BiPredicate predicate, Iterable iterable) {
        this.predicate = predicate;
        this.iterable = iterable;
    }

    @Override
    public final boolean test(Object key, Object value) {
        boolean matched = predicate.test(key, value);
        // The sequence is read only when the first predicate accepts, and reading stops at the
        // first rejection: first true with [true, false, x] gives false without calling x, and an
        // empty sequence keeps the first result.
        if(matched) {
            for(Iterator iterator = iterable.iterator(); iterator.hasNext();) {
                matched &= ((BiPredicate) iterator.next()).test(key, value);
                if(!matched) break;
            }
        }
        return matched;
    }
}
