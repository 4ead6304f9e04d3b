/*
 * Skip node that stores the count as position. accept passes operand and position to visitor.skip,
 * with no range check on the value here.
 */
package net.valtato.impl;

final class SkipExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final int position;

    SkipExpression(Context2 context, Queryable parent, Queryable operand, int position) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.position = position;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.skip(operand, position);
    }

}
