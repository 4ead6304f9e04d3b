/*
 * Passes each accepted value to every element of an iterable of consumers, in iteration order.
 */
package net.welvinix;

class IterableConsumer implements Consumer {
    final Iterable consumers;

    IterableConsumer(Iterable consumers) {
        this.consumers = consumers;
    }

    @Override
    public final void accept(Object value) {
        // A non-Consumer element fails its cast only when it is reached, after the earlier
        // consumers have run.
        for (Object consumer : consumers) {
            ((Consumer) consumer).accept(value);
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumers.chain(this, consumer);
    }
}
