/*
 * Node for singleOrNull, shaped like the single node. accept forwards operand and key to
 * visitor.singleOrNull, and whatever that call returns is dropped.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class SingleOrNullExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    SingleOrNullExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.singleOrNull(operand, key);
    }

}
