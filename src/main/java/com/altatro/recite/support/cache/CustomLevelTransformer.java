package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardEntity;

import net.a.b.b.h;

final class CustomLevelTransformer implements h {
    CustomLevelTransformer() {
    }

    @Override
    public final Object a(Object obj) {
        // Anything other than a CardEntity throws ClassCastException.
        return ((CardEntity) obj).getCustomLevel();
    }
}
