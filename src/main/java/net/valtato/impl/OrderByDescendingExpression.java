/*
 * Descending order node keyed by one attribute. Parent goes to Expression, and accept forwards
 * operand and key to visitor.orderByDescending, leaving context out of the call.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class OrderByDescendingExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    OrderByDescendingExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.orderByDescending(operand, key);
    }

}
