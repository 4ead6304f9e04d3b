/*
 * Node that holds only context and operand. accept calls visitor.defaultIfEmpty with the operand
 * alone, so this node carries no default value.
 */
package net.valtato.impl;

final class DefaultIfEmptyExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    DefaultIfEmptyExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.defaultIfEmpty(operand);
    }

}
