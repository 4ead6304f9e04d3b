/*
 * Like the merge node, but with an Equivalence mode added. accept forwards operand, the value
 * Source and mode to visitor.mergeUsing in that order, and parent goes to Expression.
 */
package net.valtato.impl;

import net.valtato.impl.equivalence.Equivalence;

final class MergeUsingExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Source value;
    final Equivalence mode;

    MergeUsingExpression(Context2 context, Queryable parent, Queryable operand, Source value, Equivalence mode) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.mergeUsing(operand, value, mode);
    }

}
