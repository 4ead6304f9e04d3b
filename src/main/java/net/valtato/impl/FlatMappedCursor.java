/*
 * Flat-maps a source: an outer element is mapped by the owner's function to a Source whose cursor
 * becomes the inner cursor, and current() reads from that inner cursor. When the inner cursor
 * reports nothing, hasNext maps the outer cursor's current element to a new inner cursor and
 * checks again. It stops only when the outer cursor is also done. advance moves the outer cursor
 * and drops the inner one.
 */
package net.valtato.impl;

final class FlatMappedCursor implements RowCursor {
    final FlatMappedIterable owner;
    RowCursor outerCursor;
    RowCursor innerCursor;
    
    FlatMappedCursor(FlatMappedIterable owner) {
        this.owner = owner;
        outerCursor = owner.source.cursor();
        // Starting with an empty inner cursor makes the first hasNext call pull from the outer
        // cursor.
        innerCursor = Iterators.emptyCursor();
    }
    
    @Override
    public final Object current() {
        return innerCursor.current();
    }
    
    @Override
    public final boolean hasNext() {
        boolean hasNext;
        
        while (true) {
            if (innerCursor.hasNext()) {
                hasNext = true;
                break;
            }
            
            if (outerCursor.hasNext()) {
                Object current = outerCursor.current();
                Source source = (Source)owner.function.apply(current);
                innerCursor = source.cursor();
                continue;
            }
            
            hasNext = false;
            break;
        }
        
        return hasNext;
    }
    
    @Override
    public final void advance() {
        outerCursor.advance();
        innerCursor = Iterators.emptyCursor();
    }
    
    @Override
    public final void close() {
        outerCursor.close();
        innerCursor.close();
    }
}
