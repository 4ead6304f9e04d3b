/*
 * Accepts a review info object whose due time is at or before the owner's reviewEndTime, and
 * always accepts null. The field is read on every call, so changes to it apply at once.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.RowFunction;

final class DueBeforeLimitFilter implements RowFunction {
    final ReviewManager owner;

    DueBeforeLimitFilter(ReviewManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object value) {
        LazyJsonObject object = (LazyJsonObject) value;
        return object == null || CardReviewInfoDocument.getDueTimeFromObject(object) <= this.owner.reviewEndTime;
    }
}
