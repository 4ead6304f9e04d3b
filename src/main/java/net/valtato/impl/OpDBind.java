/*
 * Expression node that records a Queryable grouping source, a Source and an Equivalence; apply
 * forwards these three, in that order, to visitOpDBind, while x is passed to the base constructor.
 */
package net.valtato.impl;

import net.valtato.impl.equivalence.Equivalence;

final class OpDBind extends Expression {
    final Context2 owner;
    final Queryable groupBy;
    final Source source;
    final Equivalence eq;

    OpDBind(Context2 owner, Queryable x, Queryable groupBy, Source source, Equivalence eq) {
        super(x);
        this.owner = owner;
        this.groupBy = groupBy;
        this.source = source;
        this.eq = eq;
    }

    @Override
    public final void apply(ExprVisitor v) {
        v.visitOpDBind(groupBy, source, eq);
    }
}
