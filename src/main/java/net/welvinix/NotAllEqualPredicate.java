package net.welvinix;

/**
 * True iff any predicate of a sequence disagrees with the first predicate.
 */
final class NotAllEqualPredicate extends AbstractPredicate {

    final BiPredicate first;
    final Iterable iterable;

    NotAllEqualPredicate(BiPredicate first, Iterable iterable) {
        this.first = first;
        this.iterable = iterable;
    }

    @Override
    public final boolean test(Object key, Object value) {
        // first is evaluated even when the sequence is empty, and an empty sequence yields false.
        boolean matched = first.test(key, value);
        for(Object element : iterable) {
            // The loop returns at the first disagreement, so later predicates are skipped.
            if(matched != ((BiPredicate) element).test(key, value)) return true;
        }
        return false;
    }
}
