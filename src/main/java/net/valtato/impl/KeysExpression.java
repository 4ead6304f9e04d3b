/*
 * Keys node that holds context and operand. accept passes the operand alone to visitor.keys.
 */
package net.valtato.impl;

final class KeysExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    KeysExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.keys(operand);
    }

}
