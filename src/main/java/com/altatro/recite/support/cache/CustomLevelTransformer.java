/*
 * Maps a CardEntity to its custom level, for use wherever cards are grouped or compared by that
 * value.
 */
package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardEntity;

import net.valtato.impl.function.Function;

final class CustomLevelTransformer implements Function {
    CustomLevelTransformer() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((CardEntity) obj).getCustomLevel();
    }
}
