/*
 * Pair predicate that applies a one-argument predicate to the key and ignores the value;
 * filterKeys builds its filter from it.
 */
package net.sytenia;

import net.welvinix.AbstractPredicate;
import net.valtato.api.predicates.ObjectPredicate;

final class KeyFilterPredicate extends AbstractPredicate {

    final ObjectPredicate predicate;

    KeyFilterPredicate(ObjectPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object key, Object value) {
        return predicate.test(key);
    }
}
