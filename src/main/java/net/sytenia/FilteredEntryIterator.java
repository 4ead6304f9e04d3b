/*
 * RowCursor that wraps another cursor for a FilteredMultimap and checks the current pair against
 * the owner's predicate in hasNext; current, advance and close pass straight through to the
 * wrapped cursor.
 */
package net.sytenia;

import net.valtato.impl.RowCursor;
import net.welvinix.Pair;

final class FilteredEntryIterator implements RowCursor {

    final FilteredMultimap outer;
    final RowCursor cursor;

    FilteredEntryIterator(FilteredMultimap outer, RowCursor cursor) {
        this.outer = outer;
        this.cursor = cursor;
    }

    @Override
    public final Object current() {
        return cursor.current();
    }

    private Pair currentPair() {
        return (Pair) cursor.current();
    }

    @Override
    public final boolean hasNext() {
        boolean next = false;
        while(cursor.hasNext()) {
            Pair pair = (Pair) cursor.current();
            // current() is cast to Pair, so the wrapped cursor must hold Pair values.
            if(outer.predicate.test(pair.key(), pair.value())) {
                next = true;
                break;
            }
        }
        return next;
    }

    @Override
    public final void advance() {
        cursor.advance();
    }

    @Override
    public final void close() {
        cursor.close();
    }
}
