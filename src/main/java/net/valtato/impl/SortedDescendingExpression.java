/*
 * Keyless descending sort node. accept hands only the operand to visitor.sortedDescending, so no
 * ordering rule is stored in this node.
 */
package net.valtato.impl;

final class SortedDescendingExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    SortedDescendingExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.sortedDescending(operand);
    }
}
