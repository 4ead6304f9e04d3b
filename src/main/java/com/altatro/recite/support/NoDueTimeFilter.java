/*
 * Accepts review info objects whose due time is zero or below. A null value goes straight to
 * getDueTimeFromObject instead of being accepted as the due filters accept it.
 */
package com.altatro.recite.support;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.RowFunction;

final class NoDueTimeFilter implements RowFunction {
    final ReviewManager owner;

    NoDueTimeFilter(ReviewManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object value) {
        return CardReviewInfoDocument.getDueTimeFromObject((LazyJsonObject) value) <= 0L;
    }
}
