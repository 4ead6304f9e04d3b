package net.sytenia;

import java.util.Iterator;
import net.welvinix.Pair;

/**
 * Yields each source entry with its key unchanged and its value passed through the owner's value
 * function.
 */
final class ValueTransformIterator implements Iterator {
    final TransformedEntryIterable outer;
    final Iterator source;
    
    ValueTransformIterator(TransformedEntryIterable outer, Iterator source) {
        this.outer = outer;
        this.source = source;
    }
    
    @Override
    public final Object next() {
        Pair e = (Pair) source.next();
        
        Object k = e.key();
        Object v = e.value();
        
        // function.apply(v) runs once per next() call; the result is not cached.
        return ImmutablePair.of(k, outer.outer.function.apply(v));
    }
    
    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }
    
    /**
     * Removal goes through to the underlying entry iterator.
     */
    @Override
    public final void remove() {
        source.remove();
    }
}
