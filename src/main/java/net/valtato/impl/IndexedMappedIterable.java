/*
 * Lazily maps a source with a function that also receives each element's position; each cursor()
 * call builds a new IndexedMappedCursor.
 */
package net.valtato.impl;

import net.valtato.impl.function.IndexedFunction;

final class IndexedMappedIterable extends BaseIterable {
    final Source source;
    final IndexedFunction indexedFunction;
    
    IndexedMappedIterable(Source source, IndexedFunction indexedFunction) {
        this.source = source;
        this.indexedFunction = indexedFunction;
    }
    
    @Override
    public final RowCursor cursor() {
        return new IndexedMappedCursor(this);
    }
}
