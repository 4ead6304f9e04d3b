/*
 * Node with no key or extra argument. accept forwards only the operand to visitor.entries, leaving
 * the stored context out of the call.
 */
package net.valtato.impl;

final class EntriesExpression extends Expression {

    final Context2 context;
    final Queryable operand;

    EntriesExpression(Context2 context, Queryable parent, Queryable operand) {
        super(parent);
        this.context = context;
        this.operand = operand;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.entries(operand);
    }

}
