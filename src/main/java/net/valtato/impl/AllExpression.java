/*
 * Records an all operation as a tree node that keeps context, operand and key. accept passes only
 * operand and key to the visitor and discards the result.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class AllExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    AllExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.all(operand, key);
    }

}
