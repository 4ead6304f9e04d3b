package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardEntity;

import net.a.b.b.h;

final class UnitExtractor implements h {
    UnitExtractor() {
    }

    @Override
    public final Object a(Object obj) {
        // Anything other than a CardEntity throws ClassCastException.
        return ((CardEntity) obj).getUnit();
    }
}
