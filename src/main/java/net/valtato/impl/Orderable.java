/*
 * Adds the refinements available on an ordered query. Each default throws
 * UnsupportedOperationException, so an Orderable supports one only where a class overrides it.
 */
package net.valtato.impl;

import java.util.Comparator;

import net.valtato.impl.attribute.Attribute;

/**
 * A Queryable in a set order, which the thenBy forms refine by further keys.
 */
public interface Orderable extends Queryable {

    /**
     * These take no source, unlike ExprVisitor's thenBy forms. headSet, headSetBy, tailSet and
     * subSetBy have no ExprVisitor counterpart.
     */
    default Orderable thenBy(Attribute key) { throw Exceptions.unsupported(); }
    default Orderable thenByDescendingUsing(Attribute key, Comparator comparator) { throw Exceptions.unsupported(); }
    default Orderable thenByDescending(Attribute key) { throw Exceptions.unsupported(); }
    default Orderable thenByUsing(Attribute key, Comparator comparator) { throw Exceptions.unsupported(); }
    default Orderable headSet(Attribute attribute) { throw Exceptions.unsupported(); }
    default Orderable headSetBy(Attribute attribute, Comparator comparator) { throw Exceptions.unsupported(); }
    default Orderable tailSet(Attribute attribute) { throw Exceptions.unsupported(); }
    default Orderable subSetBy(Attribute attribute, Comparator comparator) { throw Exceptions.unsupported(); }
}
