/*
 * Tests whether a keyed group's String key equals the uuid of the card given at construction.
 */
package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardEntity;

import net.valtato.impl.function.Predicate;
import net.valtato.impl.KeyedList;

final class CardUuidKeyPredicate implements Predicate {
    final CardEntity card;

    CardUuidKeyPredicate(CardEntity cardEntity) {
        this.card = cardEntity;
    }

    @Override
    public final boolean test(Object objectA, Object objectB) {
        // The key is the receiver, so a null key throws, while a null card uuid simply gives
        // false.
        return ((String) ((KeyedList) objectA).getKey()).equals(this.card.getCard_uuid());
    }
}
