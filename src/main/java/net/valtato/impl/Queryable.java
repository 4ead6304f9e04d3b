/*
 * Declares the query API every Queryable exposes: three required accessors and a default for each
 * operation. Every default throws UnsupportedOperationException through Exceptions.unsupported(),
 * so an implementing class gets only the operations it overrides. Most operations match
 * ExprVisitor's, minus the leading source argument, since the receiver takes its place. Because
 * Queryable extends Source, a Queryable can also be passed wherever another Source operand is
 * taken.
 */
package net.valtato.impl;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Comparator;

import net.valtato.impl.attr.Metadata;
import net.valtato.impl.attribute.Attribute;
import net.valtato.impl.equivalence.Equivalence;

/**
 * A Source whose operations take attributes (function expressions). PropertyAccessor carries out
 * the {@link AttributeEvaluator} forms over a Source; BaseExpr records the forms below as
 * expression nodes. A form that neither does throws {@link Exceptions#unsupported()}.
 */
public interface Queryable extends Source, AttributeEvaluator {

    /**
     * Expression answers this with its resultType, which is the parent's type unless a node
     * overrides it.
     */
    Type getJavaType();

    /**
     * Expression nodes pass metadata and context up from their parent, so a chain of Expression
     * nodes reports those of the Queryable at its root.
     */
    Metadata getMetadata();

    Context getContext();

    /**
     * adapter and toQueryable have no counterpart in ExprVisitor.
     */
    default Source adapter() { throw Exceptions.unsupported(); }
    /**
     * The set operations take the other side as a Source. Context2 throws for these as well.
     */
    default Queryable except(Source other) { throw Exceptions.unsupported(); }
    default Queryable exceptUsing(Source other, Equivalence mode) { throw Exceptions.unsupported(); }
    default Queryable intersect(Source other) { throw Exceptions.unsupported(); }
    default Queryable intersectUsing(Source other, Equivalence mode) { throw Exceptions.unsupported(); }
    default Queryable unionUsing(Source other, Equivalence mode) { throw Exceptions.unsupported(); }
    default Queryable union(Source other) { throw Exceptions.unsupported(); }
    /**
     * limit and skip are the only forms here that take an int, and Context2 records both as nodes.
     */
    default Queryable limit(int count) { throw Exceptions.unsupported(); }
    default Queryable skip(int count) { throw Exceptions.unsupported(); }
    default Queryable distinctUsing(Equivalence mode) { throw Exceptions.unsupported(); }
    default Queryable ofType(Class type) { throw Exceptions.unsupported(); }
    default Queryable snapshot() { throw Exceptions.unsupported(); }
    default Queryable toQueryable() { throw Exceptions.unsupported(); }
    default Queryable cast(Class type) { throw Exceptions.unsupported(); }
    /**
     * get, getOrDefault and lookup return an element as Object. getOrDefault takes its fallback
     * value first, then the key.
     */
    default Object get(Attribute key) { throw Exceptions.unsupported(); }
    default Object getOrDefault(Object defaultValue, Attribute key) { throw Exceptions.unsupported(); }
    default Object lookup(Object value, Attribute key, Attribute key2) { throw Exceptions.unsupported(); }
    default boolean any(Attribute key) { throw Exceptions.unsupported(); }
    default boolean all(Attribute key) { throw Exceptions.unsupported(); }
    /**
     * Each numeric form pairs a primitive result with an OrNull result of the wrapper type.
     */
    default BigDecimal sumBigDecimal(Attribute key) { throw Exceptions.unsupported(); }
    default BigDecimal sumBigDecimalOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default double sumDouble(Attribute key) { throw Exceptions.unsupported(); }
    default Double sumDoubleOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default int sumInt(Attribute key) { throw Exceptions.unsupported(); }
    default Integer sumIntOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default float sumFloat(Attribute key) { throw Exceptions.unsupported(); }
    default Float sumFloatOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default long sumLong(Attribute key) { throw Exceptions.unsupported(); }
    default Long sumLongOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable concat(Source other) { throw Exceptions.unsupported(); }
    default int count(Attribute key) { throw Exceptions.unsupported(); }
    default Object first(Attribute key) { throw Exceptions.unsupported(); }
    default Object firstOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable indexBy(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable distinctByUsing(Attribute key, Equivalence mode) { throw Exceptions.unsupported(); }
    default Queryable toMap(Attribute key, Attribute key2) { throw Exceptions.unsupported(); }
    default Queryable toLookup(Attribute key, Attribute key2) { throw Exceptions.unsupported(); }
    default Queryable toMapUsing(Attribute key, Attribute key2, Equivalence mode) { throw Exceptions.unsupported(); }
    default Queryable toLookupUsing(Attribute key, Attribute key2, Equivalence mode) { throw Exceptions.unsupported(); }
    /**
     * Attribute parameters are positional, key then key2 then key3, with an Equivalence last in
     * the Using forms.
     */
    default Queryable aggregate(Attribute key, Attribute key2, Attribute key3) { throw Exceptions.unsupported(); }
    default Queryable aggregateUsing(Attribute key, Attribute key2, Attribute key3, Equivalence mode) { throw Exceptions.unsupported(); }
    default Queryable join(Source other, Attribute key, Attribute key2, Attribute key3) { throw Exceptions.unsupported(); }
    default Queryable joinUsing(Source other, Attribute key, Attribute key2, Attribute key3, Equivalence mode) { throw Exceptions.unsupported(); }
    default Queryable groupJoin(Source other, Attribute key, Attribute key2, Attribute key3) { throw Exceptions.unsupported(); }
    default Queryable groupJoinUsing(Source other, Attribute key, Attribute key2, Attribute key3, Equivalence mode) { throw Exceptions.unsupported(); }
    default Object last(Attribute key) { throw Exceptions.unsupported(); }
    default Object lastOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default long countLong(Attribute key) { throw Exceptions.unsupported(); }
    default Comparable min(Attribute key) { throw Exceptions.unsupported(); }
    default Comparable max(Attribute key) { throw Exceptions.unsupported(); }
    /**
     * The ordering forms return Orderable, whose thenBy defaults refine the order further.
     */
    default Orderable orderBy(Attribute key) { throw Exceptions.unsupported(); }
    default Orderable orderByUsing(Attribute key, Comparator comparator) { throw Exceptions.unsupported(); }
    default Orderable orderByDescending(Attribute key) { throw Exceptions.unsupported(); }
    default Orderable orderByDescendingUsing(Attribute key, Comparator comparator) { throw Exceptions.unsupported(); }
    /**
     * select, countBy, maxBy, minBy, groupByMapping and toMultimap are among the forms Context2
     * records as nodes.
     */
    default Queryable select(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable countBy(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable maxBy(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable minBy(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable groupByMapping(Attribute key, Attribute key2) { throw Exceptions.unsupported(); }
    default Queryable toMultimap(Attribute key, Attribute key2) { throw Exceptions.unsupported(); }
    /**
     * single and singleOrNull, like first and last, give an element rather than a Queryable.
     */
    default Object single(Attribute key) { throw Exceptions.unsupported(); }
    default Object singleOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable groupBy(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable distinctBy(Attribute key) { throw Exceptions.unsupported(); }
    default BigDecimal averageBigDecimal(Attribute key) { throw Exceptions.unsupported(); }
    default BigDecimal averageBigDecimalOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default double averageDouble(Attribute key) { throw Exceptions.unsupported(); }
    default Double averageDoubleOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default int averageInt(Attribute key) { throw Exceptions.unsupported(); }
    default Integer averageIntOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default long averageLong(Attribute key) { throw Exceptions.unsupported(); }
    default Long averageLongOrNull(Attribute key) { throw Exceptions.unsupported(); }
    default float averageFloat(Attribute key) { throw Exceptions.unsupported(); }
    default Float averageFloatOrNull(Attribute key) { throw Exceptions.unsupported(); }
    /**
     * takeWhile and skipWhile take a single attribute, where skip takes a count.
     */
    default Queryable takeWhile(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable skipWhile(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable selectMany(Attribute key) { throw Exceptions.unsupported(); }
    /**
     * zip, after where, is the only form here that pairs another Source with one attribute.
     */
    default Queryable where(Attribute key) { throw Exceptions.unsupported(); }
    default Queryable zip(Source other, Attribute key) { throw Exceptions.unsupported(); }
}
