/*
 * Expression node that stores an Orderable grouping key and an attribute; apply passes both to
 * visitOpBind, and x is handed only to the base constructor.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class OpBind extends Expression {
    final Context2 owner;
    final Orderable groupBy;
    final Attribute attribute;

    OpBind(Context2 owner, Queryable x, Orderable groupBy, Attribute attribute) {
        super(x);
        this.owner = owner;
        this.groupBy = groupBy;
        this.attribute = attribute;
    }

    @Override
    public final void apply(ExprVisitor v) {
        v.visitOpBind(groupBy, attribute);
    }
}
