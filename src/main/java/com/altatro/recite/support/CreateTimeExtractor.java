package com.altatro.recite.support;

import com.altatro.recite.support.entities.BookLastLearnConfigDocument;

final class CreateTimeExtractor implements net.a.b.b.h {
    CreateTimeExtractor() {
    }

    @Override
    public final Object a(Object obj) {
        // Returns the document's create time; any other type throws ClassCastException.
        return ((BookLastLearnConfigDocument) obj).getCreateTime();
    }
}
