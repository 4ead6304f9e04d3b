/*
 * Negates a wrapped pair predicate, calling it once per test with the same key and value.
 */
package net.welvinix;

final class NotPredicate extends AbstractPredicate {

    final BiPredicate predicate;

    NotPredicate(BiPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object key, Object value) {
        return !predicate.test(key, value);
    }
}
