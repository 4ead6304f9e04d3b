/*
 * Base for multimap views where every operation is built on entries(), the one method a subclass
 * must supply; the tests, first/only lookups and copy methods all walk the Pair objects that
 * entries() yields. filter, asInverse, inverse and the transform methods return wrapper views that
 * hold this instance rather than copying it. toMap, toMultimap, sorted and union copy entries out
 * when called. Every method except iterator() is final, so a subclass shapes behavior only through
 * entries() and, optionally, iterator().
 */
package net.sytenia;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import net.valtato.api.predicates.BiPredicate;
import net.valtato.api.predicates.Function;
import net.valtato.api.predicates.ObjectPredicate;
import net.welvinix.Pair;
import net.valtato.api.predicates.Supplier;
import net.welvinix.ValueSource;

public abstract class AbstractMultimap implements Multimap {

    @Override
    public final boolean isEmpty() {
        // Goes through iterator() rather than entries(), so a subclass that overrides iterator()
        // changes this answer too.
        return !iterator().hasNext();
    }

    @Override
    public final boolean anyMatch(BiPredicate predicate) {
        return Multimaps.some(this, predicate);
    }

    @Override
    public final boolean noneMatch(BiPredicate predicate) {
        return !Multimaps.some(this, predicate);
    }

    @Override
    public final boolean allMatch(BiPredicate predicate) {
        // Returns false at the first rejected pair; an empty multimap gives true.
        for(Iterator iterator = entries().iterator(); iterator.hasNext();) {
            Pair entry = (Pair) iterator.next();
            if(!predicate.test(entry.key(), entry.value())) return false;
        }
        return true;
    }

    @Override
    public final Pair first() {
        Iterator iterator = entries().iterator();
        // Null when empty, where only() throws instead.
        return iterator.hasNext() ? (Pair) iterator.next() : null;
    }

    @Override
    public final Pair only() {
        Iterator iterator = entries().iterator();
        // At most two entries are read: none throws NoSuchElementException, and a second one
        // throws IllegalStateException.
        if(!iterator.hasNext()) throw new NoSuchElementException();
        Object next = iterator.next();
        if(iterator.hasNext()) throw new IllegalStateException();
        return (Pair) next;
    }

    @Override
    public final Pair first2() {
        return first();
    }

    @Override
    public final Multimap inverse() {
        // Keys stay and each value v becomes the list [v], so ("a", 1) turns into ("a", [1]).
        return transformValues(new SingletonMapper());
    }

    @Override
    public final void clear() {
        // Reads each entry's key and value and discards them; nothing is removed.
        for(Iterator iterator = entries().iterator(); iterator.hasNext();) {
            Pair entry = (Pair) iterator.next();
            entry.key();
            entry.value();
        }
    }

    @Override
    public final Multimap asInverse() {
        return new InvertedMultimap(this);
    }

    @Override
    public final Multimap filter(BiPredicate predicate) {
        return Multimaps.filter(this, predicate);
    }

    @Override
    public final Multimap filterKeys(ObjectPredicate predicate) {
        return Multimaps.filter(this, new KeyFilterPredicate(predicate));
    }

    @Override
    public final Multimap filterValues(ObjectPredicate predicate) {
        return Multimaps.filter(this, new ValueFilterPredicate(predicate));
    }

    @Override
    public final Multimap transform(ValueSource transformer) {
        return new TransformedEntrySet(this, transformer);
    }

    @Override
    public final Multimap transformValues(Function transformer) {
        return new TransformedMultimap(this, transformer);
    }

    @Override
    public final Multimap transformEach(ValueSource transformer) {
        return new ValueSourceEntrySet(this, transformer);
    }

    @Override
    public final Map toMap(Map map) {
        for(Iterator iterator = this.iterator(); iterator.hasNext();) {
            Pair next = (Pair) iterator.next();
            // A later pair with an equal key overwrites: ("a", 1) then ("a", 2) leaves a mapped to
            // 2; the given map is filled in place and returned.
            map.put(next.key(), next.value());
        }
        return map;
    }

    @Override
    public final Map toMultimap(Map map, Supplier supplier) {
        for(Iterator iterator = this.iterator(); iterator.hasNext();) {
            Pair next = (Pair) iterator.next();
            Collection collection = (Collection) map.get(next.key());
            // The supplier is called once for each key not yet mapped; with an ArrayList supplier,
            // ("a", 1) then ("a", 2) give a mapped to [1, 2].
            if(collection == null) collection = (Collection) supplier.get();
            collection.add(next.value());
            map.put(next.key(), collection);
        }
        return map;
    }

    @Override
    public final Multimap sorted(Comparator comparator) {
        // One value per key survives, the last one read, so ("b", 1), ("a", 2), ("a", 3) give
        // ("a", 3), ("b", 1) under natural ordering.
        TreeMap sorted = new TreeMap(comparator);
        for(Iterator iterator = this.iterator(); iterator.hasNext();) {
            Pair next = (Pair) iterator.next();
            sorted.put(next.key(), next.value());
        }
        return Multimaps.fromEntries(sorted.entrySet());
    }

    @Override
    public final Multimap union(Multimap multimap) {
        // This multimap is copied first, so the other one's value wins on a shared key.
        Map temp = new HashMap();
        toMap(temp);
        multimap.toMap(temp);
        return Multimaps.fromEntries(temp.entrySet());
    }

    @Override
    public Iterator iterator() {
        return entries().iterator();
    }

    @Override
    public final Iterable keys() {
        return new KeysIterable(entries());
    }

    @Override
    public final Iterable values() {
        return new ValuesIterable(entries());
    }
}
