/*
 * Picks the review info objects that may be asked next. A candidate must be null or due at or
 * before the owner's reviewEndTime, and must not be the card of the owner's current review.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.RowFunction;

final class DueCandidateFilter implements RowFunction {
    final ReviewManager owner;

    DueCandidateFilter(ReviewManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object value) {
        LazyJsonObject object = (LazyJsonObject) value;
        boolean dueInTime = object == null || CardReviewInfoDocument.getDueTimeFromObject(object) <= this.owner.reviewEndTime;
        // the card of the current question is never a candidate
        if (this.owner.currentReview != null) {
            // A null object skips the id check and keeps its due result of true. A uuid equal to
            // the current question card's rejects even a card that is due.
            return object != null && this.owner.currentReview.getQuestionCard().getCard_uuid()
                    .equals(CardReviewInfoDocument.getIdFromObject(object)) ? false : dueInTime;
        } else {
            return dueInTime;
        }
    }
}
