package net.valtato.impl.attr;

/**
 * A function argument of a query: the function and the type of the value it gives.
 */
public class Attribute {

    public final Metadata valueType;
    private final Object function;

    public Attribute(Object function, Metadata valueType) {
        this.function = function;
        this.valueType = valueType;
    }

    /**
     * The function, one of the kinds in net.valtato.impl.function; callers cast it.
     */
    public Object getFunction() {
        return function;
    }
}
