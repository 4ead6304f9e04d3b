/*
 * Records a last operation. Context, operand and key are kept, parent goes to Expression, and
 * accept calls visitor.last with operand and key only.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class LastExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    LastExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.last(operand, key);
    }

}
