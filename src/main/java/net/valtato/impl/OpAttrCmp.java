/*
 * Expression node holding an Orderable grouping key, an attribute and a Comparator; apply forwards
 * these three, in that order, to visitOpAttrCmp, and x goes to the base constructor.
 */
package net.valtato.impl;

import java.util.Comparator;
import net.valtato.impl.attribute.Attribute;

final class OpAttrCmp extends Expression {
    final Context2 owner;
    final Orderable groupBy;
    final Attribute attribute;
    /**
     * Declared as a raw type, so the compiler does not check its element type.
     */
    final Comparator comparator;

    OpAttrCmp(Context2 owner, Queryable x, Orderable groupBy, Attribute attribute, Comparator comparator) {
        super(x);
        this.owner = owner;
        this.groupBy = groupBy;
        this.attribute = attribute;
        this.comparator = comparator;
    }

    @Override
    public final void apply(ExprVisitor v) {
        v.visitOpAttrCmp(groupBy, attribute, comparator);
    }
}
