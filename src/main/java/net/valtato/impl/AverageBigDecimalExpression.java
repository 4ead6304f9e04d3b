/*
 * Node for a BigDecimal average: it keeps context, operand and key, and hands parent to
 * Expression. accept forwards only operand and key to visitor.averageBigDecimal.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class AverageBigDecimalExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    AverageBigDecimalExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.averageBigDecimal(operand, key);
    }

}
