package net.valtato.api.predicates;

/**
 * A one-argument function that can be chained with another.
 */
public interface Function {

    public Object apply(Object in);

    /**
     * Returns a function that applies this one, then next to its result.
     */
    public Function andThen(Function next);

}
