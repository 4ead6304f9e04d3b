/*
 * Keyless sort node that keeps context and operand. accept passes the operand alone to
 * visitor.sorted.
 */
package net.valtato.impl;

final class SortedExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    SortedExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.sorted(operand);
    }

}
