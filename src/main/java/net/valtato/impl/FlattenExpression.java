/*
 * Flatten node that stores context and operand, with parent going to Expression. accept hands the
 * operand alone to visitor.flatten.
 */
package net.valtato.impl;

final class FlattenExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    FlattenExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.flatten(operand);
    }

}
