/*
 * Picks the next card review for the owning ReviewManager and replaces its reviewQueue with a new
 * list holding just that pick. It runs as a Callable and both reads and writes owner state.
 */
package com.altatro.recite.support;

import com.altatro.recite.support.entities.CardReview;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class NextReviewCallable implements Callable {
    final ReviewManager owner;

    NextReviewCallable(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object call() {
        return findNextReview();
    }

    private CardReview findNextReview() {
        CardReview cardReview;
        // A new list is assigned rather than the old one being cleared, so any holder of the
        // previous list keeps its entries.
        this.owner.reviewQueue = new ArrayList();
        CardReview nextReview = this.owner.nextReview();
        // Skip the card that is currently being reviewed
        if (this.owner.currentReview == null || nextReview == null || !this.owner.currentReview.getQuestionCard().getCard_uuid().equals(nextReview.getQuestionCard().getCard_uuid())) {
            cardReview = nextReview;
        } else {
            // The second call is used as is, with no further comparison.
            cardReview = this.owner.nextReview();
        }
        // A null pick is still added, leaving a single null element in the queue.
        this.owner.reviewQueue.add(cardReview);
        return cardReview;
    }
}
