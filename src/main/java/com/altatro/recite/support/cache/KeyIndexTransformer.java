package com.altatro.recite.support.cache;

import net.a.b.b.h;
import net.valtato.impl.bn;

final class KeyIndexTransformer implements h {
    KeyIndexTransformer() {
    }

    @Override
    public final Object a(Object obj) {
        // For example, "unit_12" gives 12. With no underscore the whole key is parsed, and
        // non-digits throw NumberFormatException.
        String str = (String) ((bn) obj).getKey();
        // Number that follows the first underscore of the key
        return Integer.valueOf(Integer.parseInt(str.substring(str.indexOf("_") + 1)));
    }
}
