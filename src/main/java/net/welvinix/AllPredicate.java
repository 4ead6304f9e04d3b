/*
 * Pair predicate that is true when every predicate in the sequence accepts the pair.
 */
package net.welvinix;

import java.util.Iterator;

/**
 * Universal quantification of a sequence of predicates.
 */
final class AllPredicate extends AbstractPredicate {

    final Iterable iterable;

    AllPredicate(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final boolean test(Object key, Object value) {
        boolean matched = true;
        for(Iterator iterator = iterable.iterator(); iterator.hasNext();) {
            // Stops at the first rejecting predicate, so later ones are not called; an empty
            // sequence gives true.
            matched &= ((BiPredicate) iterator.next()).test(key, value);
            if(!matched) break;
        }
        return matched;
    }
}
