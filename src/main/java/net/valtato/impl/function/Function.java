package net.valtato.impl.function;

/**
 * A one-argument function.
 */
public interface Function {

    Object apply(Object item);

}
