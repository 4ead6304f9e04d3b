/*
 * Non-instantiable factory for consumers: shared no-op and non-null-check instances, plus chaining
 * that pairs two consumers or wraps an array or Iterable of them.
 */
package net.welvinix;

public final class Consumers {

    /**
     * Both classes have no fields, so one shared instance of each serves every caller.
     */
    private static final Consumer NOOP = new NoopConsumer();
    private static final Consumer NON_NULL = new NonNullConsumer();

    private Consumers() {
        throw new AssertionError();
    }

    private static Consumer noop() {
        return NOOP;
    }

    private static Consumer nonNull() {
        return NON_NULL;
    }

    public static Consumer chain(Consumer first, Consumer second) {
        return new ChainedConsumer(first, second);
    }

    private static Consumer chain(Consumer... consumers) {
        return new ArrayConsumer(consumers);
    }

    private static Consumer chain(Iterable consumers) {
        return new IterableConsumer(consumers);
    }
}
