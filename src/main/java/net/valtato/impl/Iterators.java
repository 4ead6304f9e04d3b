package net.valtato.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * The static entry: turns arrays and iterables into {@link Source}s, and adapts between
 * {@link RowCursor} and {@link Iterator}.
 */
public final class Iterators {

    private Iterators() {
    }

    public static Source from(Object[] items) {
        return from(Arrays.asList(items));
    }

    /**
     * A Source is returned as it is; any other iterable is wrapped, and read anew by each cursor.
     */
    public static Source from(final Iterable items) {
        if (items instanceof Source) {
            return (Source) items;
        }
        return new BaseIterable() {
            @Override
            public RowCursor cursor() {
                return Iterators.cursor(items);
            }
        };
    }

    /**
     * A cursor over the iterable; advance() starts it again from the first element.
     */
    public static RowCursor cursor(final Iterable items) {
        return new RowCursor() {
            Iterator iterator = items.iterator();
            Object current;

            @Override
            public boolean hasNext() {
                if (!iterator.hasNext()) {
                    return false;
                }
                current = iterator.next();
                return true;
            }

            @Override
            public void advance() {
                iterator = items.iterator();
            }

            @Override
            public Object current() {
                return current;
            }

            @Override
            public void close() {
            }
        };
    }

    public static RowCursor emptyCursor() {
        return cursor(Collections.emptyList());
    }

    /**
     * Reads the cursor one element ahead and closes it once it runs out.
     */
    public static Iterator fromCursor(final RowCursor cursor) {
        return new Iterator() {
            boolean fetched;
            boolean more;

            @Override
            public boolean hasNext() {
                if (!fetched) {
                    more = cursor.hasNext();
                    fetched = true;
                    if (!more) {
                        cursor.close();
                    }
                }
                return more;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                fetched = false;
                return cursor.current();
            }
        };
    }

    public static Iterator iterator(RowCursor cursor) {
        return fromCursor(cursor);
    }

    public static Object requireNonNull(Object value) {
        return Objects.requireNonNull(value);
    }
}
