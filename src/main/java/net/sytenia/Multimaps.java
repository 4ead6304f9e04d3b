/*
 * Static helpers over Multimap. The three public methods build filtered views (filter) and views
 * over an Iterable of Map.Entry (fromEntries) and run an any-match test (some); AbstractMultimap
 * calls all three. The private methods repeat AbstractMultimap's logic as static functions of an
 * explicit source multimap. The class is abstract and its constructor private, so it is never
 * instantiated and cannot be subclassed outside this class.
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

public abstract class Multimaps {

    public static Multimap filter(Multimap source, BiPredicate predicate) {
        // The predicate is stored, not called here, so it runs again on each later pass over the
        // view.
        return new FilteredMultimap(source, predicate);
    }

    public static Multimap fromEntries(Iterable entries) {
        // The Iterable is kept, not copied, and must yield Map.Entry elements, as the entrySet()
        // passed in by sorted and union does.
        return new EntryIterableView(entries);
    }

    private Multimaps() {
        // Empty
    }

    private static Map toMap(Multimap source, Map map) {
        // Later duplicate keys overwrite earlier ones; the map is filled in place and returned.
        for(Iterator iterator = source.iterator(); iterator.hasNext();) {
            Pair entry = (Pair) iterator.next();
            map.put(entry.key(), entry.value());
        }
        return map;
    }

    private static Map toMultimap(Multimap source, Map map, Supplier factory) {
        for(Iterator iterator = source.iterator(); iterator.hasNext();) {
            Pair next = (Pair) iterator.next();
            Collection collection = (Collection) map.get(next.key());
            // A key already mapped to null also gets a fresh collection, since get returns null in
            // both cases.
            if(collection == null) collection = (Collection) factory.get();
            collection.add(next.value());
            map.put(next.key(), collection);
        }
        return map;
    }

    private static Multimap union(Multimap source, Multimap multimap) {
        // The second multimap is copied last, so its values win: (a, 1) against (a, 2), (b, 3)
        // gives a to 2 and b to 3, in HashMap order.
        Map temp = new HashMap();
        source.toMap(temp);
        multimap.toMap(temp);
        return Multimaps.fromEntries(temp.entrySet());
    }

    private static Iterable valuesIterable(Multimap source) {
        return new ValuesIterable(source.entries());
    }

    private static Iterable keysIterable(Multimap source) {
        return new KeysIterable(source.entries());
    }

    private static Multimap transform(Multimap source, ValueSource transformer) {
        return new TransformedEntrySet(source, transformer);
    }

    private static Multimap transformEach(Multimap source, ValueSource transformer) {
        return new ValueSourceEntrySet(source, transformer);
    }

    private static Multimap transformValues(Multimap source, Function transformer) {
        // The function is stored in the view, not applied here.
        return new TransformedMultimap(source, transformer);
    }

    private static Multimap filterValues(Multimap multimap, ObjectPredicate predicate) {
        return Multimaps.filter(multimap, new ValueFilterPredicate(predicate));
    }

    private static Multimap filterKeys(Multimap multimap, ObjectPredicate predicate) {
        return Multimaps.filter(multimap, new KeyFilterPredicate(predicate));
    }

    private static Pair first(Multimap source) {
        return source.first();
    }

    private static boolean isEmpty(Multimap source) {
        // Asks only for a first element through iterator(), which may differ from entries() if a
        // multimap overrides it.
        return !source.iterator().hasNext();
    }

    public static boolean some(Multimap source, BiPredicate predicate) {
        // Stops at the first accepted pair; an empty source yields false.
        for(Iterator iterator = source.entries().iterator(); iterator.hasNext();) {
            Pair entry = (Pair) iterator.next();
            if(predicate.test(entry.key(), entry.value())) return true;
        }
        return false;
    }

    private static boolean all(Multimap source, BiPredicate predicate) {
        // Stops at the first rejected pair; an empty source yields true.
        for(Iterator iterator = source.entries().iterator(); iterator.hasNext();) {
            Pair entry = (Pair) iterator.next();
            if(!predicate.test(entry.key(), entry.value())) return false;
        }
        return true;
    }

    private static Multimap asInverse(Multimap source) {
        return new InvertedMultimap(source);
    }

    private static Multimap sorted(Multimap source, Comparator comparator) {
        // Keys that are equal under the comparator merge: a case-insensitive comparator with ("A",
        // 1), ("a", 2) keeps key "A" with value 2, since TreeMap.put keeps the first key and
        // replaces the value.
        TreeMap sorted = new TreeMap(comparator);
        for(Iterator iterator = source.iterator(); iterator.hasNext();) {
            Pair next = (Pair) iterator.next();
            sorted.put(next.key(), next.value());
        }
        return Multimaps.fromEntries(sorted.entrySet());
    }

    private static void clear(Multimap source) {
        // Reads every pair and keeps nothing, so the source is unchanged.
        for(Iterator iterator = source.entries().iterator(); iterator.hasNext();) {
            Pair entry = (Pair) iterator.next();
            entry.key();
            entry.value();
        }
    }

    private static Multimap inverse(Multimap source) {
        // Values are wrapped and keys kept: ("k", 5) becomes ("k", [5]).
        return source.transformValues(new SingletonMapper());
    }

    private static Pair only(Multimap source) {
        Iterator iterator = source.entries().iterator();
        if(!iterator.hasNext()) throw new NoSuchElementException();
        Object next = iterator.next();
        // Two or more entries throw IllegalStateException; none throws NoSuchElementException.
        if(iterator.hasNext()) throw new IllegalStateException();
        return (Pair) next;
    }

    private static Pair firstOrNull(Multimap source) {
        Iterator iterator = source.entries().iterator();
        // Reads entries() directly rather than calling source.first().
        return iterator.hasNext() ? (Pair) iterator.next() : null;
    }
}
