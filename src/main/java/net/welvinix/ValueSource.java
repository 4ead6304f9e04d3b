package net.welvinix;

/**
 * Supplies a value on each call.
 */
public interface ValueSource {

    public Object get();

}
