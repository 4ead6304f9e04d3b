/*
 * Maps a BookLastLearnConfigDocument to its create time; an argument of any other type throws
 * ClassCastException.
 */
package com.altatro.recite.support;

import com.altatro.recite.support.entities.BookLastLearnConfigDocument;

final class CreateTimeExtractor implements net.valtato.impl.function.Function {
    CreateTimeExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BookLastLearnConfigDocument) obj).getCreateTime();
    }
}
