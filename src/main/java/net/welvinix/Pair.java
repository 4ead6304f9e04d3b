package net.welvinix;

/**
 * {@link Pair}s represent 2-tuples.
 */
public interface Pair {
    /**
     * Returns second element of tuple.
     * @return second element of tuple
     */
    public Object value();

    /**
     * Returns first element of tuple.
     * @return first element of tuple
     */
    public Object key();
}
