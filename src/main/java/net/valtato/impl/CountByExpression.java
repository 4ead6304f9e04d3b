/*
 * Stores a countBy request as a node, with the parent going to Expression. accept sends operand
 * and key to the visitor; context is kept as a field but not passed.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class CountByExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    CountByExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.countBy(operand, key);
    }

}
