/*
 * Accepts a review info object whose due time is later than the last element of the given dueTimes
 * list, and always accepts null. The second test argument is ignored.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import java.util.List;

import net.valtato.impl.function.Predicate;

final class DueAfterLastFilter implements Predicate {
    final ReviewManager owner;
    final List dueTimes;

    DueAfterLastFilter(ReviewManager owner, List dueTimes) {
        this.owner = owner;
        this.dueTimes = dueTimes;
    }

    @Override
    public final boolean test(Object value, Object second) {
        LazyJsonObject object = (LazyJsonObject) value;
        // The list must be non-empty and its last element a Long. An empty list makes get(-1)
        // throw, and the cast unboxes to compare as long.
        return object == null || (Long) this.dueTimes.get(this.dueTimes.size() - 1) < CardReviewInfoDocument.getDueTimeFromObject(object);
    }
}
