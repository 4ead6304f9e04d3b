package net.welvinix;

import java.util.Iterator;

/**
 * True iff the predicates of a sequence disagree on a pair; false for an
 * empty sequence.
 */
final class AllEqualPredicate extends AbstractPredicate {

    final Iterable iterable;

    AllEqualPredicate(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final boolean test(Object key, Object value) {
        Iterator iterator = iterable.iterator();
        // An empty sequence yields false without evaluating anything.
        if(!iterator.hasNext()) return false;
        // The first predicate's result is the reference value. The loop returns true at the first
        // predicate that differs from it, and the remaining predicates are not evaluated.
        boolean matched = ((BiPredicate) iterator.next()).test(key, value);
        for(; iterator.hasNext();) {
            if(((BiPredicate) iterator.next()).test(key, value) != matched) return true;
        }
        return false;
    }
}
