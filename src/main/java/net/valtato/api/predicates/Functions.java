package net.valtato.api.predicates;

public final class Functions {

    private Functions() {
    }

    /**
     * first runs before next, on every call of the returned function.
     */
    public static Function andThen(final Function first, final Function next) {
        return new Function() {
            @Override
            public Object apply(Object in) {
                return next.apply(first.apply(in));
            }

            @Override
            public Function andThen(Function after) {
                return Functions.andThen(this, after);
            }
        };
    }
}
