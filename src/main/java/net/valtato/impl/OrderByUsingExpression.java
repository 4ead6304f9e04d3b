/*
 * Order node with a caller-supplied Comparator kept unchanged. accept forwards operand, key and
 * comparator to visitor.orderByUsing in that order, and parent goes to the Expression constructor.
 */
package net.valtato.impl;

import java.util.Comparator;
import net.valtato.impl.attribute.Attribute;

final class OrderByUsingExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;
    final Comparator comparator;

    OrderByUsingExpression(Context2 context, Queryable parent, Queryable operand, Attribute key, Comparator comparator) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
        this.comparator = comparator;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.orderByUsing(operand, key, comparator);
    }

}
