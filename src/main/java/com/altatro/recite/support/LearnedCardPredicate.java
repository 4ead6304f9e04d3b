package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

final class LearnedCardPredicate implements net.a.b.b.ao {
    final ReviewManager owner;
    LearnedCardPredicate(ReviewManager reviewManager) {
        this.owner = reviewManager;
    }
    @Override
    public final boolean a(Object obj) {
        LazyJsonObject lazyJsonObject = (LazyJsonObject) obj;
        // Only non-null documents with status above zero and level 2 or higher pass; null gives
        // false.
        return lazyJsonObject != null && CardReviewInfoDocument.getStatusFromObject(lazyJsonObject) > 0 && CardReviewInfoDocument.getLevelFromObject(lazyJsonObject) >= 2;
    }
}
