package net.valtato.impl.function;

/**
 * A function to a float.
 */
public interface FloatFunction {

    float apply(Object item);

}
