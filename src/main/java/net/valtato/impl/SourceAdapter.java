/*
 * Adapts a BaseExpr to BaseIterable; each get call delegates to the expression's cursor().
 */
package net.valtato.impl;

final class SourceAdapter extends BaseIterable {
    final BaseExpr source;
    
    SourceAdapter(BaseExpr source) {
        this.source = source;
    }
    
    @Override
    public final RowCursor get() { return source.cursor(); }
}
