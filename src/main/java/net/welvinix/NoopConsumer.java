/*
 * Consumer that ignores every value, so a chain built by andThen has only the next consumer's
 * effect.
 */
package net.welvinix;

final class NoopConsumer implements Consumer {

    @Override
    public final void accept(Object value) {
        // Empty
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumers.chain(this, consumer);
    }
}
