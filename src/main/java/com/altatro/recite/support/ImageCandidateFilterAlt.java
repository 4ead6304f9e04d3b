/*
 * Runs the same four checks as ImageCandidateFilter. The candidate must belong to another card,
 * carry another image hash and have a non-empty word, and that word's first-index string must not
 * start with the prefix.
 */
package com.altatro.recite.support;

import android.text.TextUtils;

import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.support.entities.CardImageCandidate;

import net.valtato.impl.function.Predicate;

final class ImageCandidateFilterAlt implements Predicate {
    final ReviewManager owner;
    final CardEntity card;
    final String prefix;

    ImageCandidateFilterAlt(ReviewManager owner, CardEntity card, String prefix) {
        this.owner = owner;
        this.card = card;
        this.prefix = prefix;
    }

    @Override
    public final boolean test(Object value, Object second) {
        CardImageCandidate candidate = (CardImageCandidate) value;
        // The checks short-circuit in order, so getFirstIndexStr only ever sees a non-empty word.
        // A null candidate uuid or hash throws instead of rejecting the candidate.
        return !candidate.getUuid().equals(this.card.getCard_uuid()) && !candidate.getHashCode().equals(this.card.getImageHashCode()) && !TextUtils.isEmpty(candidate.getWord()) && !CardEntity.getFirstIndexStr(candidate.getWord()).startsWith(this.prefix);
    }
}
