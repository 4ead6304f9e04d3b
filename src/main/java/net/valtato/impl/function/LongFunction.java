package net.valtato.impl.function;

/**
 * A function to a long.
 */
public interface LongFunction {

    long apply(Object item);

}
