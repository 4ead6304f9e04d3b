package net.welvinix;

/**
 * A key-value test that combines with others.
 */
public interface BiPredicate extends net.valtato.api.predicates.BiPredicate {

    public BiPredicate and(BiPredicate other);

    public BiPredicate or(BiPredicate other);

    public BiPredicate xor(BiPredicate other);

}
