/*
 * Records distinctBy over an operand with one key attribute. The parent is handed to Expression,
 * and accept forwards operand and key to the visitor.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class DistinctByExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    DistinctByExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.distinctBy(operand, key);
    }

}
