/*
 * Maps a card review document to its due time as a boxed Object, using the static
 * ReviewManager.todayStartWithOffset() value when the document is null.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.Function;

final class DueTimeTransformer implements Function {
    final ReviewManager owner;

    DueTimeTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object apply(Object obj) {
        LazyJsonObject lazyJsonObject = (LazyJsonObject) obj;
        // A null document gets ReviewManager.todayStartWithOffset() instead of being passed to
        // getDueTimeFromObject.
        if (lazyJsonObject == null) {
            return ReviewManager.todayStartWithOffset();
        }
        // The owner field is not used; for a present document, the value comes straight from
        // getDueTimeFromObject.
        return CardReviewInfoDocument.getDueTimeFromObject(lazyJsonObject);
    }
}
