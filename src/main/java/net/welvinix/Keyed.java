package net.welvinix;

/**
 * Something that has a key.
 */
public interface Keyed {

    public Object key();

}
