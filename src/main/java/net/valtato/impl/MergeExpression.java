/*
 * Merge node that holds a second Source in value. accept forwards operand and that Source to
 * visitor.merge, while context stays a field only.
 */
package net.valtato.impl;

final class MergeExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Source value;

    MergeExpression(Context2 context, Queryable parent, Queryable operand, Source value) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.value = value;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.merge(operand, value);
    }

}
