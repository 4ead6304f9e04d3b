/*
 * Descending order node with an explicit Comparator. accept forwards operand, key and comparator
 * to visitor.orderByDescendingUsing; the comparator is stored as given, without being wrapped or
 * reversed here.
 */
package net.valtato.impl;

import java.util.Comparator;
import net.valtato.impl.attribute.Attribute;

final class OrderByDescendingUsingExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;
    final Comparator comparator;

    OrderByDescendingUsingExpression(Context2 context, Queryable parent, Queryable operand, Attribute key, Comparator comparator) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
        this.comparator = comparator;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.orderByDescendingUsing(operand, key, comparator);
    }
}
