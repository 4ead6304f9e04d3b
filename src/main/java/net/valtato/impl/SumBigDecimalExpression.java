/*
 * Node for a BigDecimal sum that keeps context, operand and key. Parent goes to Expression, and
 * accept forwards operand and key to visitor.sumBigDecimal.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class SumBigDecimalExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    SumBigDecimalExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.sumBigDecimal(operand, key);
    }

}
