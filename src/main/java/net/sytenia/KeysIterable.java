/*
 * Iterable of the keys in an Iterable of pairs, repeats kept, with a fresh KeysIterator for each
 * pass.
 */
package net.sytenia;

import java.util.Iterator;

final class KeysIterable implements Iterable {

    final Iterable pairs;

    KeysIterable(Iterable pairs) {
        this.pairs = pairs;
    }

    @Override
    public final Iterator iterator() {
        return new KeysIterator(this);
    }
}
