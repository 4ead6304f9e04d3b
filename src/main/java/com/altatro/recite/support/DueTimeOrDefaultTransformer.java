package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.Function;

final class DueTimeOrDefaultTransformer implements Function {
    final ReviewManager owner;

    DueTimeOrDefaultTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object apply(Object obj) {
        LazyJsonObject lazyJsonObject = (LazyJsonObject) obj;
        // For a null document, the due time is taken from ReviewManager.todayStartWithOffset() rather
        // than read from the document.
        if (lazyJsonObject == null) {
            return ReviewManager.todayStartWithOffset();
        }
        return CardReviewInfoDocument.getDueTimeFromObject(lazyJsonObject);
    }
}
