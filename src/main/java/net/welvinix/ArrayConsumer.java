package net.welvinix;

final class ArrayConsumer implements Consumer {
    final Consumer[] consumers;

    ArrayConsumer(Consumer[] consumers) {
        this.consumers = consumers;
    }

    @Override
    public final void accept(Object value) {
        // In array order.
        for (Consumer consumer : consumers) {
            consumer.accept(value);
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumers.chain(this, consumer);
    }
}
