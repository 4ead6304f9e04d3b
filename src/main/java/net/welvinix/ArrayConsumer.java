package net.welvinix;

import java.util.Arrays;

/**
 * Runs the consumers in array order.
 */
final class ArrayConsumer extends IterableConsumer {

    ArrayConsumer(Consumer[] consumers) {
        super(Arrays.asList(consumers));
    }
}
