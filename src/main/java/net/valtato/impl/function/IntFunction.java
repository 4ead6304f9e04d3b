package net.valtato.impl.function;

/**
 * A function to an int.
 */
public interface IntFunction {

    int apply(Object item);

}
