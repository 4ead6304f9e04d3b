package net.valtato.impl.function;

/**
 * A function to a Long, which may be null.
 */
public interface LongBoxedFunction {

    Long apply(Object item);

}
