/*
 * Maps a review info object to its due time. A null object is mapped to
 * ReviewManager.todayStartWithOffset(), so a missing object still yields a time value rather than
 * null.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.Function;

final class DueTimeMapper implements Function {
    final ReviewManager owner;

    DueTimeMapper(ReviewManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        LazyJsonObject object = (LazyJsonObject) value;
        if (object == null) {
            return ReviewManager.todayStartWithOffset();
        }
        return CardReviewInfoDocument.getDueTimeFromObject(object);
    }
}
