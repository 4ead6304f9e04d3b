/*
 * Keyed extension that also exposes a value and redeclares key() as an override.
 */
package net.welvinix;

public interface PairIterable extends Keyed {
    public Object value();

    @Override
    public Object key();
}
