/*
 * Lazy view keeping only the pairs of another multimap that the stored predicate accepts; each
 * entries() call builds a new filtering cursor over a fresh Iterators.cursor of the source.
 */
package net.sytenia;

import net.valtato.impl.Iterators;
import net.valtato.api.predicates.BiPredicate;

final class FilteredMultimap extends AbstractMultimap {

    final Multimap multimap;
    final BiPredicate predicate;

    FilteredMultimap(Multimap multimap, BiPredicate predicate) {
        this.multimap = multimap;
        this.predicate = predicate;
    }

    @Override
    public final Iterable entries() {
        return new FilteredEntryIterable(this, new FilteredEntryIterator(this, Iterators.cursor(this.multimap)));
    }
}
