/*
 * Node that carries a raw Class. accept passes operand and type to visitor.ofType, so this node
 * does no filtering itself.
 */
package net.valtato.impl;

final class OfTypeExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Class type;

    OfTypeExpression(Context2 context, Queryable parent, Queryable operand, Class type) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.type = type;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.ofType(operand, type);
    }
}
