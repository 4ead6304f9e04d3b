package net.sytenia;

import java.util.Iterator;

import net.valtato.impl.Iterators;
import net.valtato.impl.RowCursor;

final class FilteredEntryIterable implements Iterable {

    final FilteredMultimap outer;
    /**
     * The cursor is built once in FilteredMultimap.entries and shared by every iterator() of this
     * instance; each iterator() restarts it, so every pass starts from the beginning.
     */
    final RowCursor filtered;

    FilteredEntryIterable(FilteredMultimap outer, RowCursor filtered) {
        this.outer = outer;
        this.filtered = filtered;
    }

    @Override
    public final Iterator iterator() {
        filtered.advance();
        return Iterators.iterator(filtered);
    }
}
