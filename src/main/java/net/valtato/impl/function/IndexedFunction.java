package net.valtato.impl.function;

/**
 * A function of an element and its position (a boxed Integer) or of two values.
 */
public interface IndexedFunction {

    Object apply(Object item, Object index);

}
