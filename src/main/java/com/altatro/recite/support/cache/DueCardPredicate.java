/*
 * Accepts a CardReviewInfoDocument row only when its due time is above zero; a due time of zero
 * fails, and a row of any other type throws ClassCastException.
 */
package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.RowFunction;

final class DueCardPredicate implements RowFunction {

    @Override
    public final boolean test(Object object) {
        return isDue((CardReviewInfoDocument) object);
    }

    private static boolean isDue(CardReviewInfoDocument cardReviewInfoDocument) {
        return cardReviewInfoDocument.getDueTime() > 0;
    }


}
