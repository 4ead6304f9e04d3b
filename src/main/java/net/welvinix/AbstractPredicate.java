/*
 * Base for pair predicates whose and, or and xor combinators are final and built through
 * Predicates, with this instance as the first operand, so a subclass supplies only test(key,
 * value).
 */
package net.welvinix;

/**
 * Predicate on paired values with result evaluated over both values.
 */
public abstract class AbstractPredicate implements BiPredicate {

    @Override
    public final BiPredicate and(BiPredicate other) {
        return Predicates.and(this, other);
    }

    @Override
    public final BiPredicate or(BiPredicate other) {
        return Predicates.or(this, other);
    }

    @Override
    public final BiPredicate xor(BiPredicate other) {
        return Predicates.xor(this, other);
    }

    private BiPredicate not() {
        return Predicates.not(this);
    }
}
