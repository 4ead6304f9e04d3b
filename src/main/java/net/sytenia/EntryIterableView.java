/*
 * Multimap view over an Iterable of Map.Entry objects, re-read on every pass and yielded as
 * ImmutablePair copies.
 */
package net.sytenia;

final class EntryIterableView extends AbstractMultimap {

    final Iterable entries;

    EntryIterableView(Iterable entries) {
        this.entries = entries;
    }

    @Override
    public final Iterable entries() {
        return new EntryIterable(this);
    }
}
