package net.valtato.impl.function;

/**
 * A test on an element and its position, passed as a boxed Integer.
 */
public interface Predicate {

    boolean test(Object item, Object index);

}
