/*
 * Expression node holding a Queryable grouping source and an int index; apply forwards both to
 * visitOpD, and x goes to the base constructor.
 */
package net.valtato.impl;

final class OpD extends Expression {
    
    final Context2 owner;
    final Queryable groupBy;
    /**
     * Stored as given; no range check is made here.
     */
    final int index;

    OpD(Context2 owner, Queryable x, Queryable groupBy, int index) {
        super(x);
        this.owner = owner;
        this.groupBy = groupBy;
        this.index = index;
    }
    
    @Override
    public final void apply(ExprVisitor v) {
        v.visitOpD(groupBy, index);
    }
}
