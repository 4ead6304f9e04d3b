/*
 * Unordered node that holds context and operand only. accept passes just the operand to
 * visitor.unordered.
 */
package net.valtato.impl;

final class UnorderedExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    UnorderedExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.unordered(operand);
    }

}
