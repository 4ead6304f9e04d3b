/*
 * Maps each value, cast to LazyJsonObject, to the id that CardReviewInfoDocument reads from it.
 * The stored ReviewManager owner is kept but never read here.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.Function;

final class CardIdMapper implements Function {
    final ReviewManager owner;

    CardIdMapper(ReviewManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        return CardReviewInfoDocument.getIdFromObject((LazyJsonObject) value);
    }
}
