/*
 * View of another multimap that stores a function for its entries and hands each pass to a new
 * TransformedEntryIterable; inverse() builds one with SingletonMapper.
 */
package net.sytenia;

import net.valtato.api.predicates.Function;

final class TransformedMultimap extends AbstractMultimap {

    final Multimap multimap;
    final Function function;

    TransformedMultimap(Multimap multimap, Function function) {
        this.multimap = multimap;
        this.function = function;
    }

    @Override
    public final Iterable entries() {
        return new TransformedEntryIterable(this);
    }
}
