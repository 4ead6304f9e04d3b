package net.valtato.api.predicates;

/**
 * A test on a key and its value.
 */
public interface BiPredicate {

    public boolean test(Object key, Object value);

}
