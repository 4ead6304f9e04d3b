package net.valtato.impl.function;

/**
 * Decides when two objects count as equal, and hashes them to match.
 */
public interface Equivalence {

    int hash(Object item);

    boolean equivalent(Object first, Object second);

}
