/*
 * Static entry points that either forward one call to a method of the given Source, wrap the
 * source in a new object, or throw the exception built by Exceptions.unsupported(). No method
 * keeps state between calls and none calls another, so they can be used in any order. Each
 * forwarding method returns whatever the Source method gives back, with no check on it or on the
 * arguments. Flat-mapping and the orderable form construct new objects here instead of forwarding.
 */
package net.valtato.impl;

import java.math.BigDecimal;
import java.util.Comparator;

import net.valtato.impl.function.BigDecimalFunction;
import net.valtato.impl.function.DecimalFunction;
import net.valtato.impl.function.DoubleBoxedFunction;
import net.valtato.impl.function.DoubleFunction;
import net.valtato.impl.function.Equivalence;
import net.valtato.impl.function.FloatBoxedFunction;
import net.valtato.impl.function.FloatFunction;
import net.valtato.impl.function.Function;
import net.valtato.impl.function.IndexedFunction;
import net.valtato.impl.function.IntFunction;
import net.valtato.impl.function.IntegerFunction;
import net.valtato.impl.function.LongBoxedFunction;
import net.valtato.impl.function.LongFunction;
import net.valtato.impl.function.Predicate;
import net.valtato.impl.function.RowFunction;

/**
 * The operations PropertyAccessor hands a wrapped Source to. Those the Source carries out are
 * passed on to it; the rest throw {@link Exceptions#unsupported()}, among them the forms that are
 * called with no arguments and so cannot see the source.
 */
final class Checks {

    /**
     * The private, empty constructor keeps the class from being instantiated, since every member
     * is static.
     */
    private Checks() {
    }

    /**
     * The raw Class goes straight to castTo with no check, null included, so how a mismatched or
     * null type is handled is up to the Source.
     */
    static Source castAll(Source source, Class type) {
        return source.castTo(type);
    }

    /**
     * The Predicate is handed to filterWhere unchanged, and the filtered Source it builds is
     * returned as is.
     */
    static Source filterOf(Source source, Predicate f) {
        return source.filterWhere(f);
    }

    /**
     * This does not ask the source to flat-map itself. It wraps source and f in a new
     * FlatMappedIterable, so the result has that class whatever the concrete type of the source.
     */
    static Source flatMapOf(Source source, Function f) {
        return new FlatMappedIterable(source, f);
    }

    /**
     * The indexed form goes to mapIndexed, so the source supplies the indexes, not this class.
     */
    static Source mapIndexedOf(Source source, IndexedFunction f) {
        return source.mapIndexed(f);
    }

    /**
     * Plain mapping goes to mapSource, which is a separate method from the mapIndexed used just
     * above.
     */
    static Source mapOf(Source source, Function f) {
        return source.mapSource(f);
    }

    /**
     * The key function and comparator both reach sortBy unchanged, so any ordering direction comes
     * from sortBy.
     */
    static Source orderAscendingOf(Source source, Function f, Comparator comparator) {
        return source.sortBy(f, comparator);
    }

    /**
     * Same arguments as orderAscendingOf, but routed to sortedBy. The two differ only in which
     * Source method receives them.
     */
    static Source orderDescendingOf(Source source, Function f, Comparator comparator) {
        return source.sortedBy(f, comparator);
    }

    /**
     * The key-only form with no comparator is sent to orderByDescending.
     */
    static Source orderedReverseOf(Source source, Function f) {
        return source.orderByDescending(f);
    }

    /**
     * This key-only counterpart goes to orderBy, while the comparator forms above reach sortBy and
     * sortedBy instead.
     */
    static Source orderedViewOf(Source source, Function f) {
        return source.orderBy(f);
    }

    /**
     * A hook run before a modifying call on a read-only view is refused; it refuses nothing itself.
     */
    static void rejectModification(Object target) {
    }

    /**
     * Reversal is left to reverseSource. The zero-argument reversedOf further down throws instead.
     */
    static Source reverseOf(Source source) {
        return source.reverseSource();
    }

    /**
     * count reaches skipTo without validation, so zero, negative or oversized counts get whatever
     * skipTo does with them.
     */
    static Source skipItems(Source source, int count) {
        return source.skipTo(count);
    }

    /**
     * count is handed to limitTo exactly as given, with no range check here.
     */
    static Source takeItems(Source source, int count) {
        return source.limitTo(count);
    }

    /**
     * Builds an UnmodifiableSortedSet over the source with Object.class as the type argument and
     * returns it typed as Orderable.
     */
    static Orderable toOrderable(Source source) {
        return new UnmodifiableSortedSet(source, Object.class);
    }

    /**
     * From here to the end every body throws before reading any argument, so null or odd arguments
     * change nothing. Callers always get the exception from Exceptions.unsupported() instead of a
     * value.
     */
    static boolean allOf(Source source, RowFunction f) { throw Exceptions.unsupported(); }
    static boolean anyOf(Source source, RowFunction f) { throw Exceptions.unsupported(); }
    static Object applyIndexedOf(Source source, IndexedFunction g) { throw Exceptions.unsupported(); }
    static Object applyToOf(Source source, Object value, IndexedFunction g) { throw Exceptions.unsupported(); }
    static Object applyToWithOf(Source source, Object value, IndexedFunction g, Function f) { throw Exceptions.unsupported(); }
    static Object averageOf(Source source, RowFunction f) { throw Exceptions.unsupported(); }
    static BigDecimal bigDecimalOf(Source source, BigDecimalFunction f) { throw Exceptions.unsupported(); }
    static long countLongOf(Source source, RowFunction f) { throw Exceptions.unsupported(); }
    /**
     * crossByOf and crossOf have identical bodies, so neither offers a fallback for the other.
     */
    static Source crossByOf() { throw Exceptions.unsupported(); }
    static Source crossOf() { throw Exceptions.unsupported(); }
    static BigDecimal decimalObjectOf(Source source, DecimalFunction f) { throw Exceptions.unsupported(); }
    static BigDecimal decimalOf(Source source, DecimalFunction f) { throw Exceptions.unsupported(); }
    static BigDecimal decimalResultOf(Source source, BigDecimalFunction f) { throw Exceptions.unsupported(); }
    static Source distinctAll() { throw Exceptions.unsupported(); }
    static Double doubleBoxedOf(Source source, DoubleBoxedFunction f) { throw Exceptions.unsupported(); }
    static Double doubleObjectOf(Source source, DoubleBoxedFunction f) { throw Exceptions.unsupported(); }
    static double doubleOf(Source source, DoubleFunction f) { throw Exceptions.unsupported(); }
    static double doubleResultOf(Source source, DoubleFunction f) { throw Exceptions.unsupported(); }
    static Source exceptAttrsOf() { throw Exceptions.unsupported(); }
    /**
     * exceptSources takes a second Source but never reads either one, like the other two-source
     * forms below such as intersectSources and unionSources.
     */
    static Source exceptSources(Source source, Source other) { throw Exceptions.unsupported(); }
    /**
     * Type filtering throws even though castAll above forwards a Class to the source. A caller
     * cannot swap one for the other.
     */
    static Source filterByType(Source source, Class type) { throw Exceptions.unsupported(); }
    static Object firstItemOf() { throw Exceptions.unsupported(); }
    static Object firstObjectOf() { throw Exceptions.unsupported(); }
    static Float floatBoxedOf(Source source, FloatBoxedFunction f) { throw Exceptions.unsupported(); }
    static Float floatObjectOf(Source source, FloatBoxedFunction f) { throw Exceptions.unsupported(); }
    static float floatOf(Source source, FloatFunction f) { throw Exceptions.unsupported(); }
    static float floatResultOf(Source source, FloatFunction f) { throw Exceptions.unsupported(); }
    static Source groupedOf(Source source, RowFunction f) { throw Exceptions.unsupported(); }
    static Integer intBoxedOf(Source source, IntegerFunction f) { throw Exceptions.unsupported(); }
    static int intIndexOf(Source source, IntFunction f) { throw Exceptions.unsupported(); }
    static int intOf(Source source, IntFunction f) { throw Exceptions.unsupported(); }
    static int intValueOf(Source source, RowFunction f) { throw Exceptions.unsupported(); }
    static Integer integerObjectOf(Source source, IntegerFunction f) { throw Exceptions.unsupported(); }
    /**
     * The plain and Equivalence-taking intersect forms both throw, so supplying an Equivalence
     * does not make intersection available.
     */
    static Source intersectSources(Source source, Source other) { throw Exceptions.unsupported(); }
    static Source intersectSourcesBy(Source source, Source other, Equivalence equivalence) { throw Exceptions.unsupported(); }
    static Source joinOn3Of(Source source, Source other, Function f, Function f2, IndexedFunction g) { throw Exceptions.unsupported(); }
    static Source joinOn3WithOf(Source source, Source other, Function f, Function f2, IndexedFunction g, Equivalence equivalence) { throw Exceptions.unsupported(); }
    static Source joinOnOf() { throw Exceptions.unsupported(); }
    static Source joinSources(Source source, Source other) { throw Exceptions.unsupported(); }
    static Source joinSourcesBy(Source source, Source other, Equivalence equivalence) { throw Exceptions.unsupported(); }
    static Object lastItemOf() { throw Exceptions.unsupported(); }
    static Object lastObjectOf() { throw Exceptions.unsupported(); }
    static Long longBoxedOf(Source source, LongBoxedFunction f) { throw Exceptions.unsupported(); }
    static Long longObjectOf(Source source, LongBoxedFunction f) { throw Exceptions.unsupported(); }
    static long longOf(Source source, LongFunction f) { throw Exceptions.unsupported(); }
    static long longResultOf(Source source, LongFunction f) { throw Exceptions.unsupported(); }
    static Source mapWithOf(Source source, Function f, Equivalence equivalence) { throw Exceptions.unsupported(); }
    static Comparable maxComparableOf(Source source, Function f) { throw Exceptions.unsupported(); }
    static Comparable minComparableOf(Source source, Function f) { throw Exceptions.unsupported(); }
    /**
     * orderedFirstOf throws, while the Function-keyed ordering methods above forward to the
     * source.
     */
    static Source orderedFirstOf(Source source, RowFunction f) { throw Exceptions.unsupported(); }
    static Source reversedOf() { throw Exceptions.unsupported(); }
    static Object rowObjectOf() { throw Exceptions.unsupported(); }
    static Source selectAllAttrOf(Source source, RowFunction f) { throw Exceptions.unsupported(); }
    static Source selectAllOf(Source source) { throw Exceptions.unsupported(); }
    /**
     * selectFirstOf and selectLastOf take a Predicate as filterOf does, but they throw rather than
     * reaching filterWhere.
     */
    static Source selectFirstOf(Source source, Predicate f) { throw Exceptions.unsupported(); }
    static Source selectLastOf(Source source, Predicate f) { throw Exceptions.unsupported(); }
    /**
     * sortedViewOf has the same parameters as orderedViewOf but throws. Switching a caller from
     * orderedViewOf to sortedViewOf turns a sorted Source into an exception.
     */
    static Source sortedViewOf(Source source, Function f) { throw Exceptions.unsupported(); }
    static Source unionAttrsOf() { throw Exceptions.unsupported(); }
    static Source unionOn3Of(Source source, Source other, Function f, Function f2, IndexedFunction g) { throw Exceptions.unsupported(); }
    static Source unionOn3WithOf() { throw Exceptions.unsupported(); }
    /**
     * The plain and Equivalence-taking union forms both throw, matching the intersect pair above.
     */
    static Source unionSources(Source source, Source other) { throw Exceptions.unsupported(); }
    static Source unionSourcesBy(Source source, Source other, Equivalence equivalence) { throw Exceptions.unsupported(); }
    /**
     * Attaching an Equivalence throws as well, so none of the Equivalence-taking methods in this
     * class forwards to the source.
     */
    static Source withEquivalenceOf(Source source, Equivalence equivalence) { throw Exceptions.unsupported(); }
    static Source zip3Of() { throw Exceptions.unsupported(); }
    static Source zip3WithOf() { throw Exceptions.unsupported(); }
    static Source zipByOf() { throw Exceptions.unsupported(); }
    /**
     * This is the last of the zip forms. All four zip methods take no parameters and throw.
     */
    static Source zipOf() { throw Exceptions.unsupported(); }
}
