/*
 * Keyless distinct node that keeps context and operand. accept passes just the operand to
 * visitor.distinct.
 */
package net.valtato.impl;

final class DistinctExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    DistinctExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.distinct(operand);
    }

}
