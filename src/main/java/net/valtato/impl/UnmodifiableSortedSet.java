/*
 * Ordered view over a source whose headSet, headSetBy, tailSet and subSetBy each first call
 * Checks.rejectModification and then throw Exceptions.unsupported(), so none of them returns a
 * value. The parent is built with null as its first argument, the given Java type and the source.
 */
package net.valtato.impl;

import java.util.Comparator;
import net.valtato.impl.attribute.Attribute;

final class UnmodifiableSortedSet extends PropertyAccessor implements Orderable {
    UnmodifiableSortedSet(Source source, Class javaType) {
        super(null, javaType, source);
    }
    
    @Override
    public final Orderable headSet(Attribute attribute) {
        Checks.rejectModification(this);
        throw Exceptions.unsupported();
    }
    
    @Override
    public final Orderable headSetBy(Attribute attribute, Comparator comparator) {
        Checks.rejectModification(this);
        throw Exceptions.unsupported();
    }

    @Override
    public final Orderable tailSet(Attribute attribute) {
        Checks.rejectModification(this);
        throw Exceptions.unsupported();
    }

    @Override
    public final Orderable subSetBy(Attribute attribute, Comparator comparator) {
        Checks.rejectModification(this);
        throw Exceptions.unsupported();
    }
}
