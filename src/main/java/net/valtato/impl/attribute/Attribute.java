package net.valtato.impl.attribute;

import net.valtato.impl.attr.Metadata;

/**
 * The expression nodes' name for {@link net.valtato.impl.attr.Attribute}.
 */
public class Attribute extends net.valtato.impl.attr.Attribute {

    public Attribute(Object function, Metadata valueType) {
        super(function, valueType);
    }
}
