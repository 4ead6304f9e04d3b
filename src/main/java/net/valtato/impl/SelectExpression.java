/*
 * Select node that also reports its result type. resultType reads key.valueType.type, so the type
 * comes from the key attribute, while accept forwards operand and key to visitor.select.
 */
package net.valtato.impl;

import java.lang.reflect.Type;
import net.valtato.impl.attribute.Attribute;

final class SelectExpression extends Expression {

    final Context2 context;
    final Queryable operand;
    final Attribute key;

    SelectExpression(Context2 context, Queryable parent, Queryable operand, Attribute key) {
        super(parent);
        this.context = context;
        this.operand = operand;
        this.key = key;
    }

    @Override
    public final void accept(ExprVisitor visitor) {
        visitor.select(operand, key);
    }

    @Override
    public final Type resultType() {
        return key.valueType.type;
    }

}
