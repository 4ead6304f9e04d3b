package net.valtato.impl.function;

/**
 * A function to a double.
 */
public interface DoubleFunction {

    double apply(Object item);

}
