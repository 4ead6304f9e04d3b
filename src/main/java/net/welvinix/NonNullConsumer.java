/*
 * Consumer that only checks its value through Iterators.requireNonNull; andThen puts this check
 * before the next consumer.
 */
package net.welvinix;

import net.valtato.impl.Iterators;

final class NonNullConsumer implements Consumer {

    @Override
    public final void accept(Object value) {
        Iterators.requireNonNull(value);
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumers.chain(this, consumer);
    }
}
