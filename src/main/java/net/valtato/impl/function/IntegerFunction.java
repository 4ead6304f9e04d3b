package net.valtato.impl.function;

/**
 * A function to an Integer, which may be null.
 */
public interface IntegerFunction {

    Integer apply(Object item);

}
