/*
 * A Source that also exposes metadata, a reflective Java type and a schema.
 */
package net.valtato.impl;

import java.lang.reflect.Type;
import net.valtato.impl.attribute.Metadata;

public interface TypedRef extends Source {
    public Metadata getMeta();
    public Type getJavaType();
    public Schema getSchema();
}
