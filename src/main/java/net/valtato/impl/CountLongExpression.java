/*
 * Node for a long count. accept forwards operand and key to visitor.countLong and drops the
 * returned value, since accept itself returns nothing.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class CountLongExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    CountLongExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.countLong(operand, key);
    }

}
