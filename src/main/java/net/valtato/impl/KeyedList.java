package net.valtato.impl;

import java.util.List;

/**
 * One group of a group operation: its key and its values in input order.
 */
public final class KeyedList<K, V> {

    private final K key;
    private final List<V> values;

    KeyedList(K key, List<V> values) {
        this.key = key;
        this.values = values;
    }

    public K getKey() {
        return key;
    }

    public List<V> getValues() {
        return values;
    }

    public int getValueCount() {
        return values.size();
    }
}
