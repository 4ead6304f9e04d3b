package net.valtato.api.predicates;

/**
 * A test on one object.
 */
public interface ObjectPredicate {

    public boolean test(Object value);

}
