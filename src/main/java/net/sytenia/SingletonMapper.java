/*
 * Function that wraps its input in an immutable one-element list, used by inverse(): 7 maps to
 * [7], and null maps to [null]; andThen composes through Functions.
 */
package net.sytenia;

import java.util.Collections;

import net.valtato.api.predicates.Function;
import net.valtato.api.predicates.Functions;

final class SingletonMapper implements Function {

    @Override
    public final Object apply(Object in) {
        return Collections.singletonList(in);
    }

    private static Iterable singleton(Object value) {
        return Collections.singletonList(value);
    }

    @Override
    public final Function andThen(Function next) {
        return Functions.andThen(this, next);
    }
}
