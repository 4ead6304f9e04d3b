/*
 * Declares the operations a row source offers, described here by their signatures. They include
 * conversions to Source, Queryable, List, Map and Collection, element and row accessors, and
 * boolean state tests. Numeric results come in primitive, boxed and BigDecimal forms, and many
 * methods return a Source. Functions use the package's own types from net.valtato.impl.function,
 * and equality-sensitive variants take an Equivalence. The public abstract modifiers are implicit
 * for interface methods and change nothing.
 */
package net.valtato.impl;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.valtato.impl.function.Aggregator;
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

public interface QueryOperations {

    /**
     * Conversion to Source; asQueryable, further down, is the matching conversion to Queryable.
     */
    public abstract Source toSource();

    /**
     * Position is an int; the signature sets no range and returns a raw Object.
     */
    public abstract Object itemAt(int item);

    public abstract Object firstValue();

    public abstract Object lastValue();

    public abstract Object minValue();

    public abstract Object maxValue();

    /**
     * count returns long while rowCount returns int, so only count's return type can hold values
     * above 2147483647.
     */
    public abstract long count();

    public abstract Object sumValue();

    public abstract Object averageValue();

    public abstract Source distinctSource();

    public abstract Source reverseSource();

    public abstract Source skipSource();

    public abstract Source takeSource();

    /**
     * isEmpty, isPresent and hasRows are boolean queries with no arguments.
     */
    public abstract boolean isEmpty();

    public abstract boolean isPresent();

    public abstract Object findFirst();

    public abstract Object findLast();

    public abstract Object findAny();

    public abstract Object findOne();
    
    /**
     * Map, List and Collection results are raw types, so callers cast entries themselves.
     */
    public abstract Map toMap();

    public abstract Map toIdentityMap();

    public abstract List toList();

    public abstract Source flatten();

    /**
     * Reductions come in primitive, boxed and BigDecimal forms; the primitive forms have no null
     * to return, so only the boxed ones can signal an absent result with null.
     */
    public abstract double reduceDouble(DoubleFunction f);

    public abstract float reduceFloat(FloatFunction f);

    public abstract int reduceInt(IntFunction f);

    public abstract long reduceLong(LongFunction f);

    public abstract Double reduceDoubleObject(DoubleBoxedFunction f);

    public abstract Float reduceFloatObject(FloatBoxedFunction f);

    public abstract Integer reduceIntegerObject(IntegerFunction f);

    public abstract Long reduceLongObject(LongBoxedFunction f);

    /**
     * Both take an extra Object input besides the functions; applyToWith adds a second, plain
     * Function.
     */
    public abstract Object applyToInput(Object input, IndexedFunction f);

    public abstract Object applyToWith(Object input, IndexedFunction f, Function g);

    public abstract Object apply(Function g);

    public abstract Object applyIndexed(IndexedFunction f);

    public abstract BigDecimal reduceBigDecimal(BigDecimalFunction f);

    public abstract BigDecimal reduceDecimal(DecimalFunction f);

    /**
     * Receives the target collection from the caller and returns a Collection.
     */
    public abstract Collection collect(Collection into);

    public abstract Map toMapWith(Function f, Function g);

    public abstract Grouping groupWith(Function f, Function g, Equivalence keyType);

    public abstract Source filterWhere(Predicate predicate);

    public abstract Source sortBy(Function keyFunc, Comparator cmp);

    public abstract Source distinctBy(Function compareFunc, Equivalence distinctType);

    /**
     * tieBreaker and sequencing share the IndexedFunction type, so swapping them still compiles;
     * callers must keep this positional order. scanByWith adds an Equivalence at the end.
     */
    public abstract Source scanBy(Function ordering, Aggregator aggregations, IndexedFunction tieBreaker, IndexedFunction sequencing);

    public abstract Source scanByWith(Function ordering, Aggregator aggregations, IndexedFunction tieBreaker, IndexedFunction sequencing, Equivalence rankType);

    /**
     * leftKey and rightKey are both Function, so swapping them compiles unnoticed; the same holds
     * for unionBy.
     */
    public abstract Source joinBy(Source other, Function leftKey, Function rightKey, IndexedFunction difference);

    public abstract Source joinByWith(Source other, Function leftKey, Function rightKey, IndexedFunction difference, Equivalence matchType);

    /**
     * includeLeft and includeRight are adjacent booleans, another pair whose swap the compiler
     * would not catch.
     */
    public abstract Source joinByWithFlags(Source other, Function leftKey, Function rightKey, IndexedFunction difference, Equivalence matchType, boolean includeLeft, boolean includeRight);

    public abstract boolean contains(Object item);

    /**
     * containsWith takes the same item parameter as contains plus an Equivalence.
     */
    public abstract boolean containsWith(Object obj, Equivalence matchType);

    public abstract boolean matches(RowFunction pattern);

    /**
     * Max, min and sum each come in ten forms, four primitive, four boxed and two BigDecimal,
     * mirroring the reduce set.
     */
    public abstract double maxDouble(DoubleFunction doubleFuncExpr);

    public abstract float maxFloat(FloatFunction f);

    public abstract int maxInt(IntFunction f);

    public abstract long maxLong(LongFunction f);

    public abstract Double maxDoubleObject(DoubleBoxedFunction f);

    public abstract Float maxFloatObject(FloatBoxedFunction f);

    public abstract Integer maxIntegerObject(IntegerFunction f);

    public abstract Long maxLongObject(LongBoxedFunction f);

    public abstract BigDecimal maxBigDecimal(BigDecimalFunction f);

    public abstract BigDecimal maxDecimal(DecimalFunction f);

    /**
     * Grouping is returned by several forms: this one with an Equivalence for keys, groupingByWith
     * with key and value functions, groupWith with both plus an Equivalence, and groupBy with one
     * function.
     */
    public abstract Grouping groupingBy(Function f, Equivalence keyType);

    public abstract Grouping groupingByWith(Function keyFunctionExpr, Function valueFunctionExpr);

    public abstract Queryable asQueryable();

    public abstract Source takeWhile(Predicate f);

    public abstract Source distinctWith(Equivalence keyType);

    public abstract Source mapSource(Function f);

    public abstract Source sortedBy(Function f, Comparator cmp);

    public abstract Source mapIndexed(IndexedFunction f);

    public abstract Source unionBy(Source other, Function leftKey, Function rightKey, IndexedFunction difference);

    public abstract boolean matchesAll(RowFunction f);

    public abstract double minDouble(DoubleFunction f);

    public abstract float minFloat(FloatFunction f);

    public abstract int minInt(IntFunction f);

    /**
     * countMatching returns int and countWhere returns long, though both take a RowFunction.
     */
    public abstract int countMatching(RowFunction f);

    public abstract long minLong(LongFunction f);

    /**
     * minBy and maxBy return a raw Comparable rather than a typed number.
     */
    public abstract Comparable minBy(Function f);

    public abstract Double minDoubleObject(DoubleBoxedFunction doubleFunc);

    public abstract Float minFloatObject(FloatBoxedFunction floatFunc);

    public abstract Integer minIntegerObject(IntegerFunction intFunc);

    public abstract Long minLongObject(LongBoxedFunction longFunc);

    public abstract BigDecimal minBigDecimal(BigDecimalFunction f);

    public abstract BigDecimal minDecimal(DecimalFunction f);

    public abstract Source castTo(Class c);

    public abstract Source dropWhile(Predicate f);

    public abstract double sumDouble(DoubleFunction f);

    public abstract float sumFloat(FloatFunction f);

    public abstract int sumInt(IntFunction f);

    public abstract long sumLong(LongFunction f);

    public abstract Comparable maxBy(Function f);

    public abstract Double sumDoubleObject(DoubleBoxedFunction doubleFunc);

    public abstract Float sumFloatObject(FloatBoxedFunction floatFunc);

    public abstract Integer sumIntegerObject(IntegerFunction intFunc);

    public abstract Long sumLongObject(LongBoxedFunction longFunc);

    public abstract Object findMatching(RowFunction f);

    public abstract BigDecimal sumBigDecimal(BigDecimalFunction f);

    public abstract BigDecimal sumDecimal(DecimalFunction f);

    public abstract Source limitTo(int count);

    /**
     * The parameter named predicate is a Class, not a Predicate.
     */
    public abstract Source filterType(Class predicate);

    public abstract Source exceptWithBy(Source other, Equivalence matchType);

    public abstract long countWhere(RowFunction f);

    public abstract Source skipTo(int count);

    public abstract Source selectBy(Function f);

    public abstract Source exceptWith(Source other);

    public abstract Source unionWithBy(Source other, Equivalence unionType);

    public abstract Source rowsSource();

    public abstract Source whereRow(RowFunction predicate);

    public abstract Source orderBy(Function keyListFunc);

    public abstract Source orderByDescending(Function keyFunc);

    public abstract Source intersectWith(Source other);

    public abstract Source intersectWithBy(Source other, Equivalence rankType);

    public abstract Source firstWhere(RowFunction f);

    public abstract Source lastBy(Function f);

    public abstract Source concatWith(Source other);

    public abstract Source lastWhere(RowFunction f);

    public abstract Source reduceBy(Function keySelector);

    public abstract Source appendWith(Source b);

    public abstract Map groupMap(Function kf);

    public abstract Grouping groupBy(Function f);

    public abstract boolean hasRows();

    public abstract int rowCount();

    public abstract Source nextSource();

    /**
     * Several no-argument Object accessors are interleaved with the Source accessors here, and
     * their signatures alone do not tell them apart.
     */
    public abstract Object rowValue();

    public abstract Source previousSource();

    public abstract Object rowItem();

    public abstract Object rowObject();

    public abstract Object rowAny();

    public abstract Object rowResult();

    /**
     * Six no-argument Source accessors close the interface.
     */
    public abstract Source uniqueSource();

    public abstract Source sortedSource();

    public abstract Source mappedSource();

    public abstract Source filteredSource();

    public abstract Source groupedSource();

    public abstract Source flatSource();

}
