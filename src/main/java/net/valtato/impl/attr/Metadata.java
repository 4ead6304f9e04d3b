package net.valtato.impl.attr;

import java.lang.reflect.Type;

/**
 * Type information of an expression.
 */
public class Metadata {

    public final Type type;

    public Metadata(Type type) {
        this.type = type;
    }
}
