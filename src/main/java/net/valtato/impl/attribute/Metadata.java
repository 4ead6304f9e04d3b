package net.valtato.impl.attribute;

import java.lang.reflect.Type;

/**
 * The expression nodes' name for {@link net.valtato.impl.attr.Metadata}.
 */
public class Metadata extends net.valtato.impl.attr.Metadata {

    public Metadata(Type type) {
        super(type);
    }
}
