package net.valtato.impl.function;

/**
 * A function to a Double, which may be null.
 */
public interface DoubleBoxedFunction {

    Double apply(Object item);

}
