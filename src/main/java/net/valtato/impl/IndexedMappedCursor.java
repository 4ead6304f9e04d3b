/*
 * Maps each source element, together with a running position, through the owner's indexed
 * function. index starts at -1 and rises each time hasNext returns true, so the first element is
 * seen as 0. Calling hasNext twice for one element raises it twice. current() reruns the function
 * on every call.
 */
package net.valtato.impl;

final class IndexedMappedCursor implements RowCursor {
    final IndexedMappedIterable owner;
    final RowCursor delegate;
    int index;
    
    IndexedMappedCursor(IndexedMappedIterable owner) {
        this.owner = owner;
        this.delegate = owner.source.cursor();
        index = -1;
    }
    
    @Override
    public final Object current() {
        return owner.indexedFunction.apply(delegate.current(), index);
    }
    
    @Override
    public final boolean hasNext() {
        boolean hasNext = delegate.hasNext();
        
        if (hasNext) {
            index++;
        }
        
        return hasNext;
    }
    
    @Override
    public final void advance() {
        delegate.advance();
    }
    
    @Override
    public final void close() {
        delegate.close();
    }
}
