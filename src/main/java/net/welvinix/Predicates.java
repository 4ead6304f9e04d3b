/*
 * Static factories that combine BiPredicates into and, or, xor and not predicates; each call wraps
 * its arguments in a new predicate object.
 */
package net.welvinix;

public final class Predicates {

    private Predicates() {
    }

    public static BiPredicate and(BiPredicate first, BiPredicate second) {
        return new AndPredicate(first, second);
    }

    public static BiPredicate or(BiPredicate first, BiPredicate second) {
        return new OrPredicate(first, second);
    }

    public static BiPredicate xor(BiPredicate first, BiPredicate second) {
        return new XorPredicate(first, second);
    }

    public static BiPredicate not(BiPredicate predicate) {
        return new NotPredicate(predicate);
    }
}
