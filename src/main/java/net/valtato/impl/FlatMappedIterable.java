/*
 * Lazily flat-maps a source: nothing runs until cursor() builds a FlatMappedCursor, a new one per
 * call.
 */
package net.valtato.impl;

import net.valtato.impl.function.Function;

final class FlatMappedIterable extends BaseIterable {
    final Source source;
    final Function function;
    
    FlatMappedIterable(Source source, Function function) {
        this.source = source;
        this.function = function;
    }
    
    @Override
    public final RowCursor cursor() {
        return new FlatMappedCursor(this);
    }
}
