/*
 * Node for a max operation that keeps context, operand and key. accept calls visitor.max with
 * operand and key and ignores any returned value.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class MaxExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    MaxExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.max(operand, key);
    }

}
