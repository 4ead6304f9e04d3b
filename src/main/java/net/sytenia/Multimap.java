package net.sytenia;

import java.util.Comparator;
import java.util.Map;

import net.valtato.api.predicates.BiPredicate;
import net.valtato.api.predicates.Function;
import net.valtato.api.predicates.ObjectPredicate;
import net.welvinix.Pair;
import net.valtato.api.predicates.Supplier;
import net.welvinix.ValueSource;

/**
 * Collection analogous to map that may contain duplicate keys. Elements are
 * {@link Pair pairs}.
 */
public interface Multimap extends Iterable {

    /**
     * 
     * @param map
     *            target map
     * @return map
     */
    public Map toMap(Map map);

    /**
     * 
     * @param map
     *            target map
     * @param factory
     *            supplies a collection for each pair
     * @return map
     */
    public Map toMultimap(Map map, Supplier factory);

    /**
     * Selects a subset of the multimap.
     * 
     * @param keyPredicate
     *            key selector
     * @return selection
     */
    public Multimap filterKeys(ObjectPredicate keyPredicate);

    /**
     * Selects a subset of the multimap.
     * 
     * @param valuePredicate
     *            value selector
     * @return selection
     */
    public Multimap filterValues(ObjectPredicate valuePredicate);

    /**
     * Selects a subset of the multimap.
     * 
     * @param predicate
     *            entry selector
     * @return selection
     */
    public Multimap filter(BiPredicate predicate);

    /**
     * Transforms paired values.
     * 
     * @param transformer
     *            element transformer
     * @return transformed view
     */
    public Multimap transformEach(ValueSource transformer);

    /**
     * Replaces each value with one taken from the given source.
     * 
     * @param transformer
     *            value source
     * @return transformed view
     */
    public Multimap transform(ValueSource transformer);

    /**
     * Transforms values.
     * 
     * @param transformer
     *            element transformer
     * @return transformed view
     */
    public Multimap transformValues(Function transformer);

    /**
     * Checks if this multimap has no elements.
     * 
     * @return {@code true} iff this multimap has no elements
     */
    public boolean isEmpty();

    /**
     * Returns an iterator over keys. Keys may be repeated.
     * 
     * @return key iterator
     */
    public Iterable keys();

    /**
     * Returns an iterator over values. Values may be repeated.
     * 
     * @return value iterator
     */
    public Iterable values();

    /**
     * Returns an iterator over pairs.
     * 
     * @return iterator
     */
    public Iterable entries();

    /**
     * Merges this multimap with another one.
     * 
     * @param other
     *            second multimap
     * @return union
     */
    public Multimap union(Multimap other);

    /**
     * Tests an arbitrary predicate over all pairs.
     * 
     * @param predicate
     *            condition to evaluate
     * @return {@code true} iff any pair satisfies the condition
     */
    public boolean anyMatch(BiPredicate predicate);

    /**
     * Tests an arbitrary predicate over all pairs.
     * 
     * @param predicate
     *            condition to evaluate
     * @return {@code true} iff no pair satisfies the condition
     */
    public boolean noneMatch(BiPredicate predicate);

    /**
     * Tests an arbitrary predicate over all pairs.
     * 
     * @param predicate
     *            condition to evaluate
     * @return {@code true} iff no pair satisfies the condition
     */
    public boolean allMatch(BiPredicate predicate);

    /**
     * Views this multimap with keys and values swapped.
     * 
     * @return inverted view
     */
    public Multimap asInverse();

    /**
     * Samples the first pair.
     * @return first pair
     */
    public Pair first();

    /**
     * Samples the first pair.
     * @return first pair
     */
    public Pair first2();

    /**
     * Samples the only pair.
     * 
     * @return pair
     */
    public Pair only();

    /**
     * Sorts entries by key.
     * 
     * @param comparator
     *            key order
     * @return sorted view
     */
    public Multimap sorted(Comparator comparator);

    /**
     * Visits every pair without modifying it.
     */
    public void clear();

    /**
     * Wraps each value in a singleton list.
     * 
     * @return wrapped view
     */
    public Multimap inverse();
}
