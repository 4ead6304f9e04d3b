/*
 * Node for lastOrNull, shaped like the last node. accept forwards operand and key to
 * visitor.lastOrNull and discards whatever that call returns.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class LastOrNullExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    LastOrNullExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.lastOrNull(operand, key);
    }

}
