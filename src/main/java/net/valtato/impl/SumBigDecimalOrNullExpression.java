/*
 * Node for the OrNull BigDecimal sum, shaped like the plain sum node. accept forwards operand and
 * key to visitor.sumBigDecimalOrNull and discards any returned value.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class SumBigDecimalOrNullExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    SumBigDecimalOrNullExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.sumBigDecimalOrNull(operand, key);
    }

}
