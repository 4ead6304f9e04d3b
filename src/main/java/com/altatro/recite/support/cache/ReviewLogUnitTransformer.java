package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardReviewLogDocument;

import net.a.b.b.h;

final class ReviewLogUnitTransformer implements h {
    ReviewLogUnitTransformer() {
    }

    @Override
    public final Object a(Object obj) {
        // Anything other than a CardReviewLogDocument throws ClassCastException.
        return ((CardReviewLogDocument) obj).getUnit();
    }
}
