/*
 * Records a groupBy with one key attribute, passing parent to the Expression constructor. accept
 * forwards operand and key to visitor.groupBy and discards any result.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class GroupByExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    GroupByExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.groupBy(operand, key);
    }

}
