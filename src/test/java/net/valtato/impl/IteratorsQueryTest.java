/*
 * Checks the Iterators.from query chain on arrays, Lists, a custom BaseIterable and Multimap key
 * views, each query ending in toList, rowCount or maxInt. The types are raw, so every lambda casts
 * its Object argument. Together the tests pin down indexed filters, opening a cursor source once,
 * stable ordering, grouping in input order and reading views more than once.
 */
package net.valtato.impl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sytenia.Multimap;
import net.sytenia.Multimaps;
import net.valtato.impl.function.Function;

import org.junit.Test;

/**
 * The query shapes the app runs through Iterators.from.
 */
public class IteratorsQueryTest {

    /** Sorts by the first character only, so words with the same initial tie. */
    private static final Function INITIAL = word -> ((String) word).charAt(0);

    @Test
    public void filtersArraysAndCountsMatches() {
        String[] names = {"images.db", "words.db", "old_images.db"};
        // Two of the three names contain "images" and keep their array order; only words.db starts
        // with "w".
        assertEquals(Arrays.asList("images.db", "old_images.db"),
                Iterators.from(names).filterWhere((item, index) -> ((String) item).contains("images")).toList());
        assertEquals(1, Iterators.from(names).whereRow(item -> item.toString().startsWith("w")).rowCount());
    }

    @Test
    public void indexedFilterPassesEachPosition() {
        // The index arrives as an Object holding an Integer; positions 0 and 2 keep "a" and "c".
        assertEquals(Arrays.asList("a", "c"), Iterators.from(Arrays.asList("a", "b", "c"))
                .filterWhere((item, index) -> (Integer) index % 2 == 0).toList());
    }

    @Test
    public void readsACursorSourceAsItIs() {
        // A one-slot array lets the anonymous class count calls to cursor().
        final int[] opened = {0};
        BaseIterable counted = new BaseIterable() {
            @Override
            public RowCursor cursor() {
                opened[0]++;
                return Iterators.cursor(Arrays.asList(0, 1, 2, 3));
            }
        };
        assertEquals(Arrays.asList(0, 1, 3), Iterators.from(counted).whereRow(item -> !item.equals(2)).toList());
        // One query must open the cursor once; a higher count would mean the source is read twice.
        assertEquals(1, opened[0]);
    }

    @Test
    public void selectsThenOrdersStably() {
        List words = Arrays.asList("pear", "apple", "plum", "avocado");
        // Lengths 4, 5, 4, 7 sort to 4, 4, 5, 7.
        assertEquals(Arrays.asList(4, 4, 5, 7), Iterators.from(words)
                .mapSource(word -> ((String) word).length()).orderBy(length -> length).toList());
        // INITIAL ties pear with plum and apple with avocado; ties keep input order, so descending
        // puts p before a without reversing within a letter, and sortBy with reverseOrder must
        // match.
        assertEquals(Arrays.asList("apple", "avocado", "pear", "plum"), Iterators.from(words).orderBy(INITIAL).toList());
        assertEquals(Arrays.asList("pear", "plum", "apple", "avocado"),
                Iterators.from(words).orderByDescending(INITIAL).toList());
        assertEquals(Arrays.asList("pear", "plum", "apple", "avocado"),
                Iterators.from(words).sortBy(INITIAL, Collections.reverseOrder()).toList());
    }

    @Test
    public void groupsKeepInputOrderAndSortByKey() {
        List cards = Arrays.asList("u_2:x", "u_1:a", "u_2:y", "u_1:b", "u_10:z");
        // Keys are "u_2", "u_1", "u_10"; parsing the number after "u_" puts u_10 last, where a
        // string sort would put it before u_2.
        List groups = Iterators.from(cards)
                .groupBy(card -> ((String) card).substring(0, ((String) card).indexOf(':')))
                .orderBy(group -> Integer.parseInt(((String) ((KeyedList) group).getKey()).substring(2)))
                .toList();
        List seen = new ArrayList();
        for (Object group : groups) {
            seen.add(((KeyedList) group).getKey() + "=" + ((KeyedList) group).getValues());
        }
        assertEquals(Arrays.asList("u_1=[u_1:a, u_1:b]", "u_2=[u_2:x, u_2:y]", "u_10=[u_10:z]"), seen);
    }

    @Test
    public void filteredAndInvertedMultimapsReadAgain() {
        Map stock = new LinkedHashMap();
        stock.put("pear", 3);
        stock.put("plum", 0);
        stock.put("fig", 5);
        Multimap source = Multimaps.fromEntries(stock.entrySet());
        // The filter drops plum, whose count is 0; the inverse's keys are the counts 3, 0, 5 in
        // entry order.
        Iterable inStock = Multimaps.filter(source, (fruit, count) -> (Integer) count > 0).keys();
        Iterable counts = source.asInverse().keys();
        // A second pass shows these views can be iterated again and are not used up.
        for (int pass = 0; pass < 2; pass++) {
            assertEquals(Arrays.asList("pear", "fig"), Iterators.from(inStock).toList());
            assertEquals(Arrays.asList(3, 0, 5), Iterators.from(counts).toList());
        }
    }

    @Test
    public void maxOfAnIntFunction() {
        assertEquals(7, Iterators.from(Arrays.asList(0, 7, 3)).maxInt(value -> (Integer) value));
        // With only zeros the maximum is 0.
        assertEquals(0, Iterators.from(Arrays.asList(0, 0)).maxInt(value -> (Integer) value));
    }
}
