/*
 * Pair predicate that applies a one-argument predicate to the value and ignores the key;
 * filterValues uses it to keep pairs by value.
 */
package net.sytenia;

import net.welvinix.AbstractPredicate;
import net.valtato.api.predicates.ObjectPredicate;

final class ValueFilterPredicate extends AbstractPredicate {

    final ObjectPredicate predicate;

    ValueFilterPredicate(ObjectPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object key, Object value) {
        return predicate.test(value);
    }
}
