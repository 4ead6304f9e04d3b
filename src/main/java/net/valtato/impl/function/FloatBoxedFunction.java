package net.valtato.impl.function;

/**
 * A function to a Float, which may be null.
 */
public interface FloatBoxedFunction {

    Float apply(Object item);

}
