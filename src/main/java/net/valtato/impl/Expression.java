package net.valtato.impl;

import java.lang.reflect.Type;

import net.valtato.impl.attr.Metadata;

/**
 * An expression node recorded by {@link Context2}: one operation over its parent Queryable, whose
 * type, metadata and context it reports. A node is replayed, not read: accept hands its operation
 * to a visitor, and opening a cursor on it throws {@link Exceptions#unsupported()}.
 */
abstract class Expression extends BaseExpr {

    private final Queryable parent;

    Expression(Queryable parent) {
        this.parent = parent;
    }

    /**
     * Replays this node's operation into the visitor. Nodes override this or apply.
     */
    public void accept(ExprVisitor visitor) {
        apply(visitor);
    }

    public void apply(ExprVisitor visitor) {
    }

    /**
     * The type of the elements this node gives: its parent's, unless the node changes it.
     */
    public Type resultType() {
        return parent.getJavaType();
    }

    @Override
    public Type getJavaType() {
        return resultType();
    }

    @Override
    public Metadata getMetadata() {
        return parent.getMetadata();
    }

    @Override
    public Context getContext() {
        return parent.getContext();
    }

    @Override
    public RowCursor cursor() {
        throw Exceptions.unsupported();
    }
}
