/*
 * Values node that holds context and operand only. accept forwards the operand alone to
 * visitor.values.
 */
package net.valtato.impl;

final class ValuesExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    ValuesExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.values(operand);
    }

}
