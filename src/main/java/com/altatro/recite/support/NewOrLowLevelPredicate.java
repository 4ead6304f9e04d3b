/*
 * Card filter that keeps a card review document whose status is at most 1 or whose level is below
 * 4; a null document is kept.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.Predicate;

final class NewOrLowLevelPredicate implements Predicate {
    final ReviewManager owner;

    NewOrLowLevelPredicate(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final boolean test(Object objectA, Object objectB) {
        boolean matches = true;
        LazyJsonObject lazyJsonObject = (LazyJsonObject) objectA;
        if (lazyJsonObject != null) {
            // Status 2 with level 3 passes, status 2 with level 4 fails, and status 0 passes
            // whatever the level.
            matches = CardReviewInfoDocument.getStatusFromObject(lazyJsonObject) <= 1 || CardReviewInfoDocument.getLevelFromObject(lazyJsonObject) < 4;
        }
        return matches;
    }
}
