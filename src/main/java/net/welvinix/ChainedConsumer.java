/*
 * Consumer that passes each value to first, then to second; if first throws, second is not called,
 * and andThen nests this chain inside another.
 */
package net.welvinix;

final class ChainedConsumer implements Consumer {

    final Consumer first;
    final Consumer second;

    ChainedConsumer(Consumer first, Consumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        first.accept(value);
        second.accept(value);
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumers.chain(this, consumer);
    }
}
