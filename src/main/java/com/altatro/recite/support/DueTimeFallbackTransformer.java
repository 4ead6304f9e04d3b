/*
 * Maps a card review document to its due time, returned boxed as an Object so that rows can be
 * turned into due times. The held owner is never read; the result depends only on the document and
 * the static fallback.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.Function;

final class DueTimeFallbackTransformer implements Function {
    final ReviewManager owner;

    DueTimeFallbackTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object apply(Object obj) {
        LazyJsonObject lazyJsonObject = (LazyJsonObject) obj;
        // A null document falls back to ReviewManager.todayStartWithOffset(), and getDueTimeFromObject
        // is never called with null.
        if (lazyJsonObject == null) {
            return ReviewManager.todayStartWithOffset();
        }
        // Whatever numeric value the document holds is boxed unchanged and returned.
        return CardReviewInfoDocument.getDueTimeFromObject(lazyJsonObject);
    }
}
