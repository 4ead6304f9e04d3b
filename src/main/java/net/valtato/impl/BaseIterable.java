/*
 * Iterators are adapted from cursor(), so each iterator() call starts from a fresh cursor built by
 * the subclass.
 */
package net.valtato.impl;

import java.util.Iterator;

public abstract class BaseIterable extends BaseNode {
    @Override
    public Iterator iterator() {
        return Iterators.fromCursor(cursor());
    }
}
