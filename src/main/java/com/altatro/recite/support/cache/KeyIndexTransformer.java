package com.altatro.recite.support.cache;

import net.valtato.impl.function.Function;
import net.valtato.impl.KeyedList;

final class KeyIndexTransformer implements Function {
    KeyIndexTransformer() {
    }

    @Override
    public final Object apply(Object obj) {
        // For example, "unit_12" gives 12. With no underscore the whole key is parsed, and
        // non-digits throw NumberFormatException.
        String str = (String) ((KeyedList) obj).getKey();
        // Number that follows the first underscore of the key
        return Integer.valueOf(Integer.parseInt(str.substring(str.indexOf("_") + 1)));
    }
}
