/*
 * Expression node that fixes an Orderable grouping key and an attribute at construction; apply
 * hands both to visitOpAttr, while x goes only to the base constructor.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class OpAttr extends Expression {
    final Context2 owner;
    final Orderable groupBy;
    final Attribute attribute;

    OpAttr(Context2 owner, Queryable x, Orderable groupBy, Attribute attribute) {
        super(x);
        this.owner = owner;
        this.groupBy = groupBy;
        this.attribute = attribute;
    }

    @Override
    public final void apply(ExprVisitor v) {
        v.visitOpAttr(groupBy, attribute);
    }
}
