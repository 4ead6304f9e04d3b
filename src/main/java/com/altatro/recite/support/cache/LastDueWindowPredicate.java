package com.altatro.recite.support.cache;

import com.altatro.recite.util.DateUtils;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.RowFunction;

/**
 * True when the last due time lies between DateUtils's start-of-day and end-of-day bounds for
 * argument 0, both ends inclusive.
 */
final class LastDueWindowPredicate implements RowFunction {
    @Override
    public final boolean test(Object object) {
        return isInLastDueWindow((CardReviewInfoDocument) object);
    }

    private static boolean isInLastDueWindow(CardReviewInfoDocument cardReviewInfoDocument) {
        return cardReviewInfoDocument
                .getLastDueTime() >= DateUtils.getStartOfDay(
                0)
                && cardReviewInfoDocument
                .getLastDueTime() <= DateUtils.getEndOfDay(
                0);

    }

}
