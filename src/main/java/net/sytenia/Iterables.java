/*
 * Non-instantiable holder of a static helper that returns the single element of an Iterable.
 */
package net.sytenia;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Iterables {

    private Iterables() {
        throw new AssertionError();
    }

    private static Object getOnly(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        // An empty input throws NoSuchElementException, and two or more elements throw
        // IllegalStateException.
        if(!iterator.hasNext()) throw new NoSuchElementException();
        Object next = iterator.next();
        if(iterator.hasNext()) throw new IllegalStateException();
        return next;
    }
}
