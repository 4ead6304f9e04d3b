/*
 * Lazily maps a source through a function; each cursor() call builds a new MappedCursor over a
 * fresh source cursor.
 */
package net.valtato.impl;

import net.valtato.impl.function.Function;

final class MappedIterable extends BaseIterable {
    final Source source;
    final Function function;
    
    MappedIterable(Source source, Function function) {
        this.source = source;
        this.function = function;
    }
    
    @Override
    public final RowCursor cursor() {
        return new MappedCursor(this);
    }
}
