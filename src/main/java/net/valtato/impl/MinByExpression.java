/*
 * Records minBy over an operand with a key attribute. Parent goes to Expression, and accept
 * forwards operand and key to visitor.minBy, keeping context out of the call.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class MinByExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    MinByExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.minBy(operand, key);
    }

}
