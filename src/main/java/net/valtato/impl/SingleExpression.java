/*
 * Records a single operation that keeps context, operand and key. accept calls visitor.single with
 * operand and key only, and discards the result.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class SingleExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    SingleExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.single(operand, key);
    }

}
