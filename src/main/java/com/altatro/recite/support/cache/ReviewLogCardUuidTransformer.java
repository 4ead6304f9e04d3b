/*
 * Maps a review log document to the uuid of the card it refers to, so logs can be keyed per card.
 */
package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardReviewLogDocument;

import net.valtato.impl.function.Function;

final class ReviewLogCardUuidTransformer implements Function {
    ReviewLogCardUuidTransformer() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((CardReviewLogDocument) obj).getCardUUID();
    }
}
