package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.a.b.b.h;

final class DueTimeOrDefaultTransformer implements h {
    final ReviewManager owner;

    DueTimeOrDefaultTransformer(ReviewManager manager) {
        this.owner = manager;
    }

    @Override
    public final Object a(Object obj) {
        LazyJsonObject lazyJsonObject = (LazyJsonObject) obj;
        // For a null document, the due time is taken from ReviewManager.todayStartWithOffset() rather
        // than read from the document.
        if (lazyJsonObject == null) {
            return ReviewManager.todayStartWithOffset();
        }
        return CardReviewInfoDocument.getDueTimeFromObject(lazyJsonObject);
    }
}
