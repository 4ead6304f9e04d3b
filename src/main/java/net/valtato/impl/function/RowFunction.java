package net.valtato.impl.function;

/**
 * A test on one element.
 */
public interface RowFunction {

    boolean test(Object item);

}
