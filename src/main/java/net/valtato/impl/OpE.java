/*
 * Expression node storing a Queryable grouping source and a Source; apply hands both to visitOpE,
 * and x goes only to the base constructor.
 */
package net.valtato.impl;

final class OpE extends Expression {
    final Context2 owner;
    final Queryable groupBy;
    final Source source;

    OpE(Context2 owner, Queryable x, Queryable groupBy, Source source) {
        super(x);
        this.owner = owner;
        this.groupBy = groupBy;
        this.source = source;
    }

    @Override
    public final void apply(ExprVisitor v) {
        v.visitOpE(groupBy, source);
    }
}
