/*
 * Accepts a card-review JSON row only when it is non-null, its status is above 0 and its level is
 * 2 or more; every other row, null included, is rejected.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

final class LearnedCardFilter implements net.valtato.impl.function.RowFunction {
    final ReviewManager owner;

    LearnedCardFilter(ReviewManager reviewManager) {
        this.owner = reviewManager;
    }

    @Override
    public final boolean test(Object obj) {
        LazyJsonObject lazyJsonObject = (LazyJsonObject) obj;
        // The null check comes first so a missing row gives false before either getter is reached.
        return lazyJsonObject != null && CardReviewInfoDocument.getStatusFromObject(lazyJsonObject) > 0 && CardReviewInfoDocument.getLevelFromObject(lazyJsonObject) >= 2;
    }
}
