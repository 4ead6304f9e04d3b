/*
 * Accepts a CardReviewInfoDocument row only when its level is at least 4 and its status at least
 * 2; for example, level 4 with status 1 fails.
 */
package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardReviewInfoDocument;

import net.valtato.impl.function.RowFunction;

final class MasteredCardPredicate implements RowFunction {

    @Override
    public final boolean test(Object object) {
        return isMastered((CardReviewInfoDocument) object);
    }

    private static boolean isMastered(CardReviewInfoDocument cardReviewInfoDocument) {
        return cardReviewInfoDocument.getLevel() >= 4 && cardReviewInfoDocument.getStatus() >= 2;
    }

}
