/*
 * Multimap node with two attributes, stored as leftKey and rightKey. accept forwards operand, then
 * leftKey, then rightKey to visitor.toMultimap, so field order fixes argument order.
 */
package net.valtato.impl;

import net.valtato.impl.attribute.Attribute;

final class ToMultimapExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute leftKey;
    final Attribute rightKey;

    ToMultimapExpression(Context2 context, Queryable parent, Queryable operand, Attribute leftKey, Attribute rightKey) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.leftKey = leftKey;
        this.rightKey = rightKey;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.toMultimap(operand, leftKey, rightKey);
    }

}
