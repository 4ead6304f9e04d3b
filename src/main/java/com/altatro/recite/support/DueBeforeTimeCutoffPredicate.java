/*
 * Row test that keeps a card review document whose due time is at or before a cutoff fixed at
 * construction; a null row counts as due and is kept.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.RowFunction;

final class DueBeforeTimeCutoffPredicate implements RowFunction {

    final ReviewManager owner;

    /**
     * Inclusive upper bound on due time; the owner is held but never consulted by the test.
     */
    final long cutoff;

    DueBeforeTimeCutoffPredicate(ReviewManager manager, long time) {
        this.owner = manager;
        this.cutoff = time;
    }

    @Override
    public final boolean test(Object obj) {
        boolean due = true;
        LazyJsonObject lazyJsonObject = (LazyJsonObject) obj;
        if (lazyJsonObject != null) {
            // A due time of 500 passes a cutoff of 500, while 501 fails.
            due = CardReviewInfoDocument.getDueTimeFromObject(lazyJsonObject) <= this.cutoff;
        }
        return due;
    }
}
