package net.valtato.api.predicates;

/**
 * Supplies a new object on each call, such as the collection a key's values go into.
 */
public interface Supplier {

    public Object get();

}
