/*
 * Expression node holding a Queryable grouping key and an attribute in final fields; apply passes
 * both to visitOpL, and x goes only to the base constructor.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class OpL extends Expression {
    final Context2 owner;
    final Queryable groupBy;
    final Attribute attribute;

    OpL(Context2 owner, Queryable x, Queryable groupBy, Attribute attribute) {
        super(x);
        this.owner = owner;
        this.groupBy = groupBy;
        this.attribute = attribute;
    }

    @Override
    public final void apply(ExprVisitor v) {
        v.visitOpL(groupBy, attribute);
    }
}
