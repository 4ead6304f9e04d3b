/*
 * Live view of another multimap with each pair's key and value swapped, re-read on every pass.
 */
package net.sytenia;

final class InvertedMultimap extends AbstractMultimap {

    final Multimap multimap;

    InvertedMultimap(Multimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public final Iterable entries() {
        return new InvertedEntryIterable(this);
    }
}
