/*
 * Card filter that keeps every card whose uuid differs from that of the owner's current review's
 * question card; the second argument is ignored.
 */
package com.altatro.recite.support;

import com.altatro.recite.support.entities.CardEntity;

import net.valtato.impl.function.Predicate;

final class OtherCardPredicate implements Predicate {
    final ReviewManager owner;

    OtherCardPredicate(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final boolean test(Object objectA, Object objectB) {
        // This needs owner.currentReview to be non-null when test runs, or the call throws
        // NullPointerException.
        return !((CardEntity) objectA).getCard_uuid().equals(this.owner.currentReview.getQuestionCard().getCard_uuid());
    }
}
