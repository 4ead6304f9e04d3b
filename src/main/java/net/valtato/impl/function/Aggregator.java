package net.valtato.impl.function;

/**
 * Creates the starting value of an accumulation.
 */
public interface Aggregator {

    Object apply();

}
