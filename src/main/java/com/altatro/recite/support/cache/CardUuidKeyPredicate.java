package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardEntity;

import net.a.b.b.ar;
import net.valtato.impl.bn;

final class CardUuidKeyPredicate implements ar {
    final CardEntity card;

    CardUuidKeyPredicate(CardEntity cardEntity) {
        this.card = cardEntity;
    }

    @Override
    public final boolean a(Object objectA, Object objectB) {
        // The card's uuid is read on every call, and a null entry key throws NullPointerException.
        return ((String) ((bn) objectA).getKey()).equals(this.card.getCard_uuid());
    }
}
