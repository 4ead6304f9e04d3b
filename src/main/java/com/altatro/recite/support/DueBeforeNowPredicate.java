/*
 * Row test that keeps a card review document when its due time is at or before the owner's
 * reviewEndTime, which is read afresh on each call; a null row counts as due.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.RowFunction;

final class DueBeforeNowPredicate implements RowFunction {
    final ReviewManager owner;

    DueBeforeNowPredicate(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final boolean test(Object objectA) {
        boolean due = true;
        LazyJsonObject lazyJsonObject = (LazyJsonObject) objectA;
        if (lazyJsonObject != null) {
            // The bound is inclusive: a due time of 500 passes when reviewEndTime is 500, and 501
            // fails.
            due = CardReviewInfoDocument.getDueTimeFromObject(lazyJsonObject) <= this.owner.reviewEndTime;
        }
        return due;
    }
}
