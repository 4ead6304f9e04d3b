/*
 * Applies the owner's function on each current() call with no caching, so repeated reads rerun it;
 * movement and close delegate to the source cursor.
 */
package net.valtato.impl;

final class MappedCursor implements RowCursor {
    final MappedIterable owner;
    final RowCursor delegate;
    
    MappedCursor(MappedIterable owner) {
        this.owner = owner;
        delegate = owner.source.cursor();
    }
    
    @Override
    public final Object current() {
        return owner.function.apply(delegate.current());
    }
    
    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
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
