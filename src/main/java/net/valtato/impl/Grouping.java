package net.valtato.impl;

/**
 * The result of a group operation: a Source whose elements are {@link KeyedList}s.
 */
public interface Grouping extends Source {
}
